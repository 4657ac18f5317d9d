package app.core;

import android.Manifest;
import android.content.Context;
import android.widget.ImageView;

/**
 * Keeps one more status icon of the device settings screen up to date (see
 * {@link ImageRefreshTask}). Kinds: 4 the camera permission, 0 the microphone permission, 1 the
 * notification permission, 2 the "draw over apps" permission, 3 the warning shown while the app
 * may be hibernated when unused.
 */
public class StatusIconTask implements Runnable {
    public final SetupCloudSettingsFragment fragment;
    public final ImageView imageView;
    public final int kind;

    public StatusIconTask(SetupCloudSettingsFragment fragment, ImageView imageView, int kind) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = this.fragment.getContext();
        if (context == null || this.fragment.getView() == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                ImageRefreshTask.showStatus(this.imageView, !ImageRefreshTask.missing(context, Manifest.permission.RECORD_AUDIO));
                break;
            case 1:
                ImageRefreshTask.showStatus(this.imageView, !ImageRefreshTask.notificationsMissing(context));
                break;
            case 2:
                ImageRefreshTask.showStatus(this.imageView, !ImageRefreshTask.overlayMissing(context));
                break;
            case 3:
                ImageRefreshTask.showWarning(this.imageView, ImageRefreshTask.hibernationEnabled(context));
                break;
            default:
                ImageRefreshTask.showStatus(this.imageView, !ImageRefreshTask.missing(context, Manifest.permission.CAMERA));
                break;
        }
        ImageRefreshTask.repost(this.fragment, this);
    }
}
