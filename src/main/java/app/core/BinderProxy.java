/*
 * Binder proxy that hands its IBinder, string and int straight to BinderBase.
 */
package app.core;

import android.os.IBinder;

public final class BinderProxy extends BinderBase implements RemoteInterface {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
