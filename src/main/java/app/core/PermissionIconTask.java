package app.core;

import android.content.Context;
import android.widget.ImageView;

/**
 * Keeps one more status icon of the device settings screen up to date (see
 * {@link ImageRefreshTask}). Kinds: 0 the location permission, 1 the external storage
 * permission, 2 the warning of a missing battery optimization exemption, 3 the app hibernation
 * ("pause app activity if unused") setting.
 */
public class PermissionIconTask extends ImageRefreshTask {
    public PermissionIconTask(SetupCloudSettingsFragment fragment, ImageView imageView, int kind) {
        super(fragment, imageView, kind);
    }

    @Override
    protected void refresh(Context context) {
        switch (this.kind) {
            case 0:
                showStatus(this.imageView, !locationMissing(context));
                break;
            case 1:
                showStatus(this.imageView, !storageMissing(context));
                break;
            case 2:
                showWarning(this.imageView, batteryOptimized(context));
                break;
            default:
                showStatus(this.imageView, !hibernationEnabled(context));
                break;
        }
    }
}
