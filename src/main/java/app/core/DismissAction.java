package app.core;

import android.content.DialogInterface;

/**
 * Dismiss listener of the cloud settings screen's error dialogs. kind tells which dialog it
 * belongs to (0 REST API error, 1 Google API network error, 2 other Google API error, 3 REST
 * transport error). It captures nothing, so closing the dialog has no further effect.
 */
public final class DismissAction implements DialogInterface.OnDismissListener {
    public final int kind;

    public DismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The error was already logged when the dialog was shown.
    }
}
