// Stand-in for a renamed class of Play services (play-services-basement): SafeParcelWriter, the field-header parcel format.
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes safe-parcelable objects: each field is an int header (size in the high 16 bits, id in
 * the low 16 bits; size 0xFFFF means the size follows in an extra int) and then its data.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    /** Writes a header whose size is filled in later and returns the data start position. */
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field begun at start. */
    private static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginHeader(Parcel parcel, int id) {
        return begin(parcel, id);
    }

    public static int beginObject(Parcel parcel, int id) {
        return begin(parcel, id);
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return begin(parcel, id);
    }

    public static void endHeader(Parcel parcel, int start) {
        finish(parcel, start);
    }

    public static void endObject(Parcel parcel, int start) {
        finish(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finish(parcel, start);
    }

    public static void finishObject(Parcel parcel, int start) {
        finish(parcel, start);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finish(parcel, start);
    }

    /** Writes the header of a fixed-size field; its data follows. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    /** A null value is left out. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = begin(parcel, id);
        parcel.writeString(value);
        finish(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        if (values == null) {
            return;
        }
        int start = begin(parcel, id);
        parcel.writeStringArray(values);
        finish(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int start = begin(parcel, id);
        parcel.writeByteArray(bytes);
        finish(parcel, start);
    }

    public static void writeList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = begin(parcel, id);
        parcel.writeList(list);
        finish(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = begin(parcel, id);
        parcel.writeStrongBinder(binder);
        finish(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = begin(parcel, id);
        value.writeToParcel(parcel, flags);
        finish(parcel, start);
    }

    /** Each element is written with its own length; a null element is written as 0. */
    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = begin(parcel, id);
        parcel.writeInt(values.length);
        for (T value : values) {
            if (value == null) {
                parcel.writeInt(0);
            } else {
                int lengthPos = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                value.writeToParcel(parcel, flags);
                int dataEnd = parcel.dataPosition();
                parcel.setDataPosition(lengthPos);
                parcel.writeInt(dataEnd - dataStart);
                parcel.setDataPosition(dataEnd);
            }
        }
        finish(parcel, start);
    }

    /** Writes a nullable parcelable as a presence flag and its data (not a safe-parcel field). */
    public static void writeValue(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
