// Stand-in for a renamed class of AndroidX fragment: DialogFragment as its dismiss runnable sees it (the dialog and the listener told when it goes).
package app.core;

import android.content.DialogInterface;

/** A dialog and the listener to tell that it was dismissed. */
public class DismissHolder {
    public final DialogInterface dialog;
    public final DialogInterface.OnDismissListener dismissListener;

    public DismissHolder(DialogInterface dialog, DialogInterface.OnDismissListener dismissListener) {
        this.dialog = dialog;
        this.dismissListener = dismissListener;
    }
}
