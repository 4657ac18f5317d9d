package app.core;

import android.view.MenuItem;

public final class DebugMenuToggleListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;

    public final TaggedWrapper delegate;

    public DebugMenuToggleListener(TaggedWrapper delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean toggled = !item.isChecked();
        TaggedWrapper delegate = this.delegate;
        switch (this.kind) {
            case 0:
                ((SettingsStore) delegate.settings).putBoolean("dbg_ms_chxcaptures", toggled);
                break;
            case 1:
                ((SettingsStore) delegate.settings).putBoolean("dbg_ms_chxcaptures_to_publicstorage", toggled);
                break;
            case 2:
                ((SettingsStore) delegate.settings).putBoolean("dbg_notifs", toggled);
                break;
            case 3:
                ((SettingsStore) delegate.settings).putBoolean("dbg_update", toggled);
                break;
            case 4:
                ((SettingsStore) delegate.settings).putBoolean("dbg_update_force_immediate", toggled);
                break;
            case 5:
                ((SettingsStore) delegate.settings).putBoolean("dbg_update_force_flexible", toggled);
                break;
            case 6:
                ((SettingsStore) delegate.settings).putBoolean("", toggled);
                break;
            case 7:
                ((SettingsStore) delegate.settings).putBoolean("", toggled);
                break;
            case 8:
                ((SettingsStore) delegate.settings).putBoolean("dbg_p2p_relayonly", toggled);
                break;
            case 9:
                ((SettingsStore) delegate.settings).putBoolean("dbg_ms_pausable", toggled);
                break;
            default:
                ((SettingsStore) delegate.settings).putBoolean("dbg_ms_motionbeep", toggled);
                break;
        }
        delegate.dispatch();
        return true;
    }
}
