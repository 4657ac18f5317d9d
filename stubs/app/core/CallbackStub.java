// Stand-in for a renamed binder stub of the bundled Play services (a status callback sent to a remote service).
package app.core;

import android.os.Binder;
import android.os.Parcel;

/**
 * Kind 0: transaction 1 carries a status code; 0 completes the result callback with null, any
 * other code fails it.
 */
public class CallbackStub extends Binder {
    public final ResultCallback2 callback;
    public final int kind;

    public CallbackStub(ResultCallback2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        int status = data.dataAvail() >= 4 ? data.readInt() : 0;
        if (status == 0) {
            callback.setResult(null);
        } else {
            callback.setException(new IllegalStateException("Remote call failed with status " + status));
        }
        return true;
    }
}
