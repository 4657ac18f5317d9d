package app.core;

import android.content.DialogInterface;

/**
 * Dismiss listener of an information dialog that needs no follow-up (kind 4: the connection
 * details of a remote device); it only records that the dialog was closed.
 */
public class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public boolean dismissed;

    public DismissHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dismissed = true;
    }
}
