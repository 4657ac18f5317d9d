// Stand-in for a renamed interface of Play services (play-services-basement): IObjectWrapper as the GASS copy names it.
package app.core;

import android.os.IBinder;
import android.os.IInterface;

/** A wrapped object on the other side of a binder. */
public interface pM extends IInterface {
    /** The wrapper behind binder (the local one when it lives in this process); null for null. */
    static pM P1(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(ParcelableBytes.DESCRIPTOR);
        if (local instanceof pM) {
            return (pM) local;
        }
        return () -> binder;
    }
}
