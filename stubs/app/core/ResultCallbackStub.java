// Stand-in for a renamed class of Google Play services: the binder stub that receives a remote call's result.
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The local binder passed to a remote service so it can report back into callback. Play services
 * are not rebuilt here, so no result ever arrives through it.
 */
public class ResultCallbackStub extends Binder implements IInterface {
    public final ResultCallback2 callback;
    public final int kind;

    public ResultCallbackStub(ResultCallback2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
