/*
 * Dialog dismiss listener that records a rejection on the QR code login fragment.
 */
package app.core;

import android.content.DialogInterface;

public final class DismissListener
implements DialogInterface.OnDismissListener {
    public final int type;
    public final QrCodeLoginFragment fragment;

    public DismissListener(QrCodeLoginFragment qrCodeLoginFragment, int n) {
        this.type = n;
        this.fragment = qrCodeLoginFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Type 0, type 1 and every other value all end in the same commitLoggingRejected call on
        // the fragment, so the type does not change the outcome.
        switch (this.type) {
            default: {
                QrCodeLoginFragment.commitLoggingRejected(this.fragment);
                return;
            }
            case 1: {
                QrCodeLoginFragment.commitLoggingRejected(this.fragment);
                return;
            }
            // Case 0 falls through to the call after the switch.
            case 0: 
        }
        QrCodeLoginFragment.commitLoggingRejected(this.fragment);
    }
}
