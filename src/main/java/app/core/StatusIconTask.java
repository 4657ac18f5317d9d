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
public class StatusIconTask extends ImageRefreshTask {
    public StatusIconTask(SetupCloudSettingsFragment fragment, ImageView imageView, int kind) {
        super(fragment, imageView, kind);
    }

    @Override
    protected void refresh(Context context) {
        switch (this.kind) {
            case 0:
                showStatus(this.imageView, !missing(context, Manifest.permission.RECORD_AUDIO));
                break;
            case 1:
                showStatus(this.imageView, !notificationsMissing(context));
                break;
            case 2:
                showStatus(this.imageView, !overlayMissing(context));
                break;
            case 3:
                showWarning(this.imageView, hibernationEnabled(context));
                break;
            default:
                showStatus(this.imageView, !missing(context, Manifest.permission.CAMERA));
                break;
        }
    }
}
