/*
 * Binder stub that answers transaction code 1 by calling handleClick on the wrapped
 * AdClickCallback and reports every other code as unhandled.
 */
package app.core;

import android.os.Parcel;

public final class AdClickListenerStub extends InterfaceStub implements AdClickListener {

    public final AdClickCallback listener;

    public AdClickListenerStub(AdClickCallback clickHandler) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = clickHandler;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Returning false tells the Binder layer this stub did not handle the code.
        if (code != 1) {
            return false;
        }
        notifyAdClicked();
        // Writing the no-exception header lets the remote caller read the call as successful.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void notifyAdClicked() {
        this.listener.handleClick();
    }
}
