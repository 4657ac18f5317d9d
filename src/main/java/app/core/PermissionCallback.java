package app.core;

import java.util.List;
import java.util.function.Consumer;

/**
 * Gets the permissions still missing once the permission explanation is dismissed, and asks the
 * system for them through the fragment's permission launcher. kind 2 comes from a
 * FullscreenToggleClickListener (device preview), kinds 3 and 10 from an ActionClickListener
 * (device preview or live view).
 */
public final class PermissionCallback implements Consumer {
    public final int kind;
    public final Object listener;

    public PermissionCallback(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        List missing = (List) value;
        if (missing == null || missing.isEmpty()) {
            return;
        }
        String[] permissions = (String[]) missing.toArray(new String[0]);
        Object fragment;
        if (this.listener instanceof FullscreenToggleClickListener) {
            fragment = ((FullscreenToggleClickListener) this.listener).fragment;
        } else {
            fragment = ((ActionClickListener) this.listener).target;
        }
        if (fragment instanceof DevicePreviewFragment) {
            ((DevicePreviewFragment) fragment).permissionLauncher.launch(permissions);
        } else if (fragment instanceof RemoteDeviceVideoFragment) {
            ((RemoteDeviceVideoFragment) fragment).permissionLauncher.launch(permissions);
        }
    }
}
