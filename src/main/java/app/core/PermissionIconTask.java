package app.core;

import android.content.Context;
import android.widget.ImageView;

/**
 * Keeps one more status icon of the device settings screen up to date (see
 * {@link ImageRefreshTask}). Kinds: 0 the location permission, 1 the external storage
 * permission, 2 the warning of a missing battery optimization exemption, 3 the app hibernation
 * ("pause app activity if unused") setting.
 */
public class PermissionIconTask implements Runnable {
    public final SetupCloudSettingsFragment fragment;
    public final ImageView imageView;
    public final int kind;

    public PermissionIconTask(SetupCloudSettingsFragment fragment, ImageView imageView, int kind) {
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
                ImageRefreshTask.showStatus(this.imageView, !ImageRefreshTask.locationMissing(context));
                break;
            case 1:
                ImageRefreshTask.showStatus(this.imageView, !ImageRefreshTask.storageMissing(context));
                break;
            case 2:
                ImageRefreshTask.showWarning(this.imageView, ImageRefreshTask.batteryOptimized(context));
                break;
            default:
                ImageRefreshTask.showStatus(this.imageView, !ImageRefreshTask.hibernationEnabled(context));
                break;
        }
        ImageRefreshTask.repost(this.fragment, this);
    }
}
