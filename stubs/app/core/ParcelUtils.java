// Stand-in for a renamed static helper of Play services (the AIDL parcel helper, zzc): writes a binder interface
// into a reply parcel.
package app.core;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtils {

    private ParcelUtils() {
    }

    /** Writes the interface's binder (null writes a null binder). */
    public static void c(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
