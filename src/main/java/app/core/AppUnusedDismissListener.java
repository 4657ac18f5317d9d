package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Dismiss of the home screen's explanation of the "pause app activity if unused" setting: the
 * app's settings page where it is turned off opens; when none can be opened, the permissions
 * count as asked.
 */
public class AppUnusedDismissListener implements DialogInterface.OnDismissListener {
    public final HomeDeviceFragment fragment;
    public final android.content.Context context;
    public final String packageName;

    public AppUnusedDismissListener(HomeDeviceFragment fragment, android.content.Context context, String packageName) {
        this.fragment = fragment;
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        String action = Build.VERSION.SDK_INT >= 31
                ? Intent.ACTION_AUTO_REVOKE_PERMISSIONS
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        Intent intent = new Intent(action, Uri.parse("package:" + this.packageName));
        if (intent.resolveActivity(this.context.getPackageManager()) == null) {
            this.fragment.markPermissionsAsked();
            return;
        }
        this.fragment.subActivityOpen = true;
        this.fragment.settingsLauncher.launch(intent);
    }
}
