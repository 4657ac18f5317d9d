package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Dismiss of the home screen's explanation of the "draw over other apps" permission (kind 0):
 * the system page of that permission opens; its result comes back to the screen.
 */
public class HomeDeviceDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final HomeDeviceFragment fragment;

    public HomeDeviceDismissListener(int kind, HomeDeviceFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        HomeDeviceFragment f = this.fragment;
        if (f.getContext() == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + f.requireContext().getPackageName()));
        f.subActivityOpen = true;
        f.overlayPermissionLauncher.launch(intent);
    }
}
