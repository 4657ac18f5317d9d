// Stand-in for a renamed static helper of Play services (the AIDL parcel helper, zzc): writes an interface and a
// nullable parcelable into a parcel.
package app.core;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtil {

    private ParcelUtil() {
    }

    /** Writes the interface's binder (null writes a null binder). */
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Writes 0 for null, else 1 followed by the parcelable. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
