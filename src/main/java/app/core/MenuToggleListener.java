package app.core;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import enstone.camg.app.R;

/**
 * Items of the context menu of the device preview: 0 shows or hides the controls over the preview
 * ("device_preview_show_hud"), 1 the debug rows ("device_preview_show_debug"). The choice is
 * stored in the settings and applied at once.
 */
public class MenuToggleListener implements MenuItem.OnMenuItemClickListener {
    public final DevicePreviewFragment fragment;
    public final int kind;

    public MenuToggleListener(DevicePreviewFragment fragment, int kind) {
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
        editor.putBoolean(this.kind == 0 ? "device_preview_show_hud" : "device_preview_show_debug", show);
        editor.enqueueOrRun(null, null);
        if (this.kind == 0) {
            this.fragment.setSettingsVisible(show);
        } else if (this.fragment.getView() != null) {
            this.fragment.getView().findViewById(R.id.device_preview_fragment_debug_linearlayout)
                    .setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return true;
    }
}
