// Stand-in for a renamed class of Play services (play-services-basement): ObjectWrapper, an object handed over a binder (IObjectWrapper).
package app.core;

import android.os.IBinder;
import android.os.IInterface;

/** Wraps a local object in a binder; only a wrapper of this process can be unwrapped. */
public final class ParcelableBytes extends InterfaceStub {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private final Object wrapped;

    public ParcelableBytes(Object wrapped) {
        super(DESCRIPTOR);
        this.wrapped = wrapped;
    }

    /** The wrapper behind binder: the local one when it lives in this process, else the binder's interface. */
    public static IInterface fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local != null ? local : new BinderProxy(binder, DESCRIPTOR, 0);
    }

    /** The object inside a local wrapper; null for null. */
    public static Object unwrap(IInterface wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper instanceof ParcelableBytes) {
            return ((ParcelableBytes) wrapper).wrapped;
        }
        throw new IllegalArgumentException("Could not unwrap a remote object wrapper");
    }

    public static Object M2(IInterface wrapper) {
        return unwrap(wrapper);
    }
}
