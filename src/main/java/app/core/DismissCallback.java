package app.core;

import android.content.DialogInterface;

/**
 * Dismiss listener of the device details dialog opened from a device's action sheet (kind 3):
 * records that the dialog, built by builder for the sheet's handler, was closed.
 */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final DialogClickHandler handler;
    public final int kind;
    public final AlertDialogBuilder builder;
    public boolean dismissed;

    public DismissCallback(DialogClickHandler handler, int kind, AlertDialogBuilder builder) {
        this.handler = handler;
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dismissed = true;
    }
}
