// Stand-in for a renamed binder stub of the bundled Play services (a result callback sent to a remote service).
package app.core;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Kind 1: {@link CallbackStub} as an IInterface; transaction 1 carries a status code; 0 completes
 * the result callback with null, any other code fails it.
 */
public final class ResultReceiverStub extends CallbackStub implements IInterface {
    public ResultReceiverStub(ResultCallback2 callback, int kind) {
        super(callback, kind);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
