/*
 * Final BinderBase subclass whose constructor passes binder, string and int unchanged to
 * BinderBase.
 */
package app.core;

import android.os.IBinder;

public final class BinderDescriptor extends BinderBase {

    public BinderDescriptor(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

}
