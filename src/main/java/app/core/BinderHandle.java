package app.core;

import android.os.IBinder;

/**
 * A BinderBase that adds nothing. It passes the binder, descriptor and code straight through.
 */
public final class BinderHandle extends BinderBase
{
    public BinderHandle(final IBinder binder, final String descriptor, final int code) {
        super(binder, descriptor, code);
    }
}
