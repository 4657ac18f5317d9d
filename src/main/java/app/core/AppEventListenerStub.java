/*
 * Receives binder transactions for an app-event listener interface and forwards each event's two
 * strings to the wrapped handler. For code 1 it reads both strings, checks that the parcel was
 * fully read, calls onAppEvent and writes a no-exception reply; any other code returns false.
 */
package app.core;

import android.os.Parcel;

public final class AppEventListenerStub extends InterfaceStub implements AdRequestInfo3 {
    public static final int ID = 0;

    public final AppEventHandler listener;

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2) {
        if (code != 1) {
            return false;
        }
        String string = parcel.readString();
        String string2 = parcel.readString();
        ParcelHelper.checkFullyRead(parcel);
        onAppEvent(string, string2);
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        this.listener.handleAppEvent(str, str2);
    }

    public AppEventListenerStub(AppEventHandler listener) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.listener = listener;
    }
}
