/*
 * A DialogFragment that returns a preassigned AlertDialog if one is set. Otherwise it stops
 * showing itself as a dialog and returns an empty AlertDialog, built once from the host activity
 * and kept in fallbackDialog. Cancellation is forwarded to cancelListener when one is set. The
 * public fields are meant to be filled in before the framework asks for the dialog.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
    public AlertDialog dialog;
    public AlertDialog fallbackDialog;
    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialogFragment() {}

    @Override // android.app.DialogFragment
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override // android.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            return alertDialog;
        }
        // With no dialog supplied, dialog display is switched off. The placeholder is created only
        // on the first call and reused on later calls, so repeated creation never builds a second
        // one.
        setShowsDialog(false);
        if (this.fallbackDialog == null) {
            Activity activity = getActivity();
            NullChecks.ensureNotNull(activity);
            this.fallbackDialog = new AlertDialog.Builder(activity).create();
        }
        return this.fallbackDialog;
    }

    public AlertDialogFragment(int unused) {}
}
