/*
 * IInterface proxy that passes its binder, string and int unchanged to BinderBase and adds
 * nothing.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public final class ProxyBinder extends BinderBase implements IInterface {
    public ProxyBinder(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}
