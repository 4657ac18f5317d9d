package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Dismiss of one of the home screen's permission explanations:
 * <ul>
 *   <li>kind 0 (extra: the package name): the system page that exempts the app from battery
 *   optimization opens; its result comes back through the battery launcher;</li>
 *   <li>kind 1 (extra: the list of missing permissions): those permissions are requested.</li>
 * </ul>
 */
public class PermissionDismissListener implements DialogInterface.OnDismissListener {
    public final HomeDeviceFragment fragment;
    public final int kind;
    public final Object extra;

    public PermissionDismissListener(HomeDeviceFragment fragment, int kind, Object extra) {
        this.fragment = fragment;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        HomeDeviceFragment f = this.fragment;
        if (f.getContext() == null) {
            return;
        }
        f.subActivityOpen = true;
        if (this.kind == 0) {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + this.extra));
            f.batteryLauncher.launch(intent);
        } else {
            List permissions = (List) this.extra;
            f.permissionsLauncher.launch(permissions.toArray(new String[0]));
        }
    }
}
