// Stand-in for a renamed static helper of Play services (the AIDL parcel helper, zzc): checks that a request parcel
// was read to its end.
package app.core;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class Sn0 {

    private Sn0() {
    }

    /** Throws BadParcelableException when unread data is left in the parcel. */
    public static void b(Parcel parcel) {
        int available = parcel.dataAvail();
        if (available > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + available);
        }
    }
}
