/*
 * Menu click handler that flips a boolean debug preference. The kind chooses the key, and the new
 * value is the opposite of the item's current checked state. After the value is written, the
 * delegate is dispatched. One class serves every debug toggle, and each instance gets its own
 * kind.
 */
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
        // Taken from the state before the click; for example, a checked item with kind 3 stores
        // false under "dbg_update".
        boolean toggled = !item.isChecked();
        TaggedWrapper delegate = this.delegate;
        switch (this.kind) {
            case 0:
                ((TaggedHolder4) delegate.target).putBoolean("dbg_ms_chxcaptures", toggled);
                break;
            case 1:
                ((TaggedHolder4) delegate.target).putBoolean("dbg_ms_chxcaptures_to_publicstorage", toggled);
                break;
            case 2:
                ((TaggedHolder4) delegate.target).putBoolean("dbg_notifs", toggled);
                break;
            case 3:
                ((TaggedHolder4) delegate.target).putBoolean("dbg_update", toggled);
                break;
            case 4:
                ((TaggedHolder4) delegate.target).putBoolean("dbg_update_force_immediate", toggled);
                break;
            case 5:
                ((TaggedHolder4) delegate.target).putBoolean("dbg_update_force_flexible", toggled);
                break;
            case 6:
                ((TaggedHolder4) delegate.target).putBoolean("", toggled);
                break;
            case 7:
                ((TaggedHolder4) delegate.target).putBoolean("", toggled);
                break;
            case 8:
                ((TaggedHolder4) delegate.target).putBoolean("dbg_p2p_relayonly", toggled);
                break;
            case 9:
                ((TaggedHolder4) delegate.target).putBoolean("dbg_ms_pausable", toggled);
                break;
            // Kind 10 and any value not listed, including negatives, write "dbg_ms_motionbeep".
            default:
                ((TaggedHolder4) delegate.target).putBoolean("dbg_ms_motionbeep", toggled);
                break;
        }
        // Called after the switch, so for every kind it follows the write.
        delegate.dispatch();
        // Returning true tells Android the click is consumed.
        return true;
    }
}
