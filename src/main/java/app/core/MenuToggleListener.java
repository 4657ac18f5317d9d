package app.core;

import enstone.camg.app.R;

/**
 * Items of the context menu of the device preview: 0 shows or hides the controls over the preview
 * ("device_preview_show_hud"), 1 the debug rows ("device_preview_show_debug"). The choice is
 * stored in the settings and applied at once.
 */
public class MenuToggleListener extends PreviewMenuToggleListener {
    public final DevicePreviewFragment fragment;
    public final int kind;

    public MenuToggleListener(DevicePreviewFragment fragment, int kind) {
        super(fragment, kind, "device_preview_show_hud", "device_preview_show_debug",
                R.id.device_preview_fragment_debug_linearlayout);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    protected void showControls(boolean show) {
        this.fragment.setSettingsVisible(show);
    }
}
