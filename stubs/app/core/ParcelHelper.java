// Stand-in for a renamed class of Play services (play-services-basement / ads): the binder-parcel helper for nullable parcelables and interfaces.
package app.core;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads nullable parcelables (a presence int, then the data) and binder interfaces. */
public final class ParcelHelper {

    /** The class loader used for reading lists and bundles. */
    public static final ClassLoader CLASS_LOADER = ParcelHelper.class.getClassLoader();
    public static final ClassLoader loader = CLASS_LOADER;

    private ParcelHelper() {
    }

    /** Writes 0 for null, else 1 and the parcelable's data. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void write(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    /** Writes the interface's binder, or null. */
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void write(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }

    /** Reads what {@link #writeParcelable} wrote. */
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    public static Parcelable createFromParcel(Parcel parcel, Parcelable.Creator<?> creator) {
        return readParcelable(parcel, creator);
    }

    public static Parcelable a(Parcel parcel, Parcelable.Creator<?> creator) {
        return readParcelable(parcel, creator);
    }

    /** Throws when the incoming parcel still holds unread data. */
    public static void checkEnd(Parcel parcel) {
        int available = parcel.dataAvail();
        if (available > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + available);
        }
    }

    public static void checkFullyRead(Parcel parcel) {
        checkEnd(parcel);
    }
}
