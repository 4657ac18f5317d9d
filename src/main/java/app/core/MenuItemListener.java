package app.core;

import enstone.camg.app.R;

/**
 * Items of the context menu of the remote live video: 0 shows or hides the controls over the
 * video ("remote_preview_show_hud"), 1 the statistics ("remote_preview_show_debug"). The choice
 * is stored in the settings and applied at once.
 */
public class MenuItemListener extends PreviewMenuToggleListener {
    public final RemoteDeviceVideoFragment fragment;
    public final int kind;

    public MenuItemListener(RemoteDeviceVideoFragment fragment, int kind) {
        super(fragment, kind, "remote_preview_show_hud", "remote_preview_show_debug",
                R.id.remote_device_video_live_fragment_debug_linearlayout);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    protected void showControls(boolean show) {
        this.fragment.setControlsVisible(show);
    }
}
