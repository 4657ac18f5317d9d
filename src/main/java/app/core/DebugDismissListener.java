package app.core;

import android.content.DialogInterface;

/**
 * Closes the error flow of the Google login screen when its error dialog goes away: kind 2 after
 * a transport error, 3 after an API error. The screen then lets the user try again.
 */
public final class DebugDismissListener implements DialogInterface.OnDismissListener {
    public final DebugFragment fragment;
    public final int kind;

    public DebugDismissListener(DebugFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.onErrorDialogDismissed(this.kind);
    }
}
