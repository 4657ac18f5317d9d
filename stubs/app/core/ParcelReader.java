// Stand-in for a renamed class of Play services (play-services-basement): SafeParcelReader, the field-header parcel format.
package app.core;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads safe-parcelable objects: each field is an int header (size in the high 16 bits, id in
 * the low 16 bits; size 0xFFFF means the size follows in an extra int) and then its data.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    /** The size of the field whose header is tag. */
    private static int readSize(Parcel parcel, int tag) {
        if ((tag & 0xFFFF0000) != 0xFFFF0000) {
            return (tag >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    private static void checkSize(Parcel parcel, int tag, int expected) {
        int size = readSize(parcel, tag);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int tag = parcel.readInt();
        int size = readSize(parcel, tag);
        int start = parcel.dataPosition();
        if ((tag & 0xFFFF) != 0x4F45) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(tag));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Throws unless the object was read up to its end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /** Skips the data of a field that is not read. */
    public static void skipField(Parcel parcel, int tag) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, tag));
    }

    public static int readInt(Parcel parcel, int tag) {
        checkSize(parcel, tag, 4);
        return parcel.readInt();
    }

    public static double readDouble(Parcel parcel, int tag) {
        checkSize(parcel, tag, 8);
        return parcel.readDouble();
    }

    public static String readString(Parcel parcel, int tag) {
        int size = readSize(parcel, tag);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Reads a nullable parcelable written as a presence int and its data (not a safe-parcel field). */
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }
}
