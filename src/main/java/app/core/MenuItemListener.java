package app.core;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import enstone.camg.app.R;

/**
 * Items of the context menu of the remote live video: 0 shows or hides the controls over the
 * video ("remote_preview_show_hud"), 1 the statistics ("remote_preview_show_debug"). The choice
 * is stored in the settings and applied at once.
 */
public class MenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteDeviceVideoFragment fragment;
    public final int kind;

    public MenuItemListener(RemoteDeviceVideoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean show = !item.isChecked();
        item.setChecked(show);
        Context context = this.fragment.getContext();
        if (context == null) {
            return true;
        }
        AppSettings settings = ((BaseApplication) context.getApplicationContext()).settingsStore;
        TaggedHolder4 editor = new TaggedHolder4(settings);
        editor.putBoolean(this.kind == 0 ? "remote_preview_show_hud" : "remote_preview_show_debug", show);
        editor.enqueueOrRun(null, null);
        if (this.kind == 0) {
            this.fragment.setControlsVisible(show);
        } else if (this.fragment.getView() != null) {
            this.fragment.getView().findViewById(R.id.remote_device_video_live_fragment_debug_linearlayout)
                    .setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return true;
    }
}
