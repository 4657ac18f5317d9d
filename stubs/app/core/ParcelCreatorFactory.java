// Stand-in for a renamed R8-merged class of Play services (play-services-basement): the Parcelable.Creator of several SafeParcelable classes, chosen by kind.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the safe-parcelable layout that each class's writeToParcel produces: a header with the
 * object's end, then fields whose tag holds the field id in its low 16 bits.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    /** Size of the field that tag starts; a high half of 0xFFFF means the size follows as an int. */
    static int fieldSize(Parcel parcel, int tag) {
        return (tag & 0xFFFF0000) != 0xFFFF0000 ? (tag >> 16) & 0xFFFF : parcel.readInt();
    }

    static byte[] readByteArray(Parcel parcel, int tag) {
        int size = fieldSize(parcel, tag);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return bytes;
    }

    static Object readParcelable(Parcel parcel, int tag, Parcelable.Creator creator) {
        int size = fieldSize(parcel, tag);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Reads one safe-parcelable object whose field with id i (from 1) has the type spec.charAt(i - 1):
     * I int, Z boolean, L long, F float, D double, S string, B byte array, T string array, N binder,
     * P parcelable and A typed array (each of the last two takes the next creator). Unknown ids are
     * skipped; absent fields stay 0, false or null.
     */
    public static Object[] readFields(Parcel parcel, String spec, Parcelable.Creator... creators) {
        Object[] values = new Object[spec.length() + 1];
        Parcelable.Creator[] creatorById = new Parcelable.Creator[spec.length() + 1];
        int next = 0;
        for (int i = 0; i < spec.length(); i++) {
            char type = spec.charAt(i);
            switch (type) {
                case 'I':
                    values[i + 1] = 0;
                    break;
                case 'Z':
                    values[i + 1] = Boolean.FALSE;
                    break;
                case 'F':
                    values[i + 1] = 0f;
                    break;
                case 'D':
                    values[i + 1] = 0d;
                    break;
                case 'L':
                    values[i + 1] = 0L;
                    break;
                case 'P':
                case 'A':
                    creatorById[i + 1] = creators[next++];
                    break;
                default:
                    break;
            }
        }
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int tag = parcel.readInt();
            int id = (char) tag;
            char type = id >= 1 && id <= spec.length() ? spec.charAt(id - 1) : '-';
            switch (type) {
                case 'I':
                    values[id] = ParcelReader.readInt(parcel, tag);
                    break;
                case 'Z':
                    values[id] = ParcelReader.readInt(parcel, tag) != 0;
                    break;
                case 'F': {
                    fieldSize(parcel, tag);
                    values[id] = parcel.readFloat();
                    break;
                }
                case 'D':
                    values[id] = ParcelReader.readDouble(parcel, tag);
                    break;
                case 'L': {
                    fieldSize(parcel, tag);
                    values[id] = parcel.readLong();
                    break;
                }
                case 'S':
                    values[id] = ParcelReader.readString(parcel, tag);
                    break;
                case 'B':
                    values[id] = readByteArray(parcel, tag);
                    break;
                case 'P':
                    values[id] = readParcelable(parcel, tag, creatorById[id]);
                    break;
                case 'A':
                case 'T':
                case 'N': {
                    int size = fieldSize(parcel, tag);
                    int start = parcel.dataPosition();
                    if (size != 0) {
                        values[id] = type == 'A' ? parcel.createTypedArray(creatorById[id])
                                : type == 'T' ? parcel.createStringArray() : parcel.readStrongBinder();
                        parcel.setDataPosition(start + size);
                    }
                    break;
                }
                default:
                    ParcelReader.skipField(parcel, tag);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return values;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        switch (this.kind) {
            case 0: {
                String key = null;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int tag = parcel.readInt();
                    char id = (char) tag;
                    if (id == 1) {
                        key = ParcelReader.readString(parcel, tag);
                    } else if (id == 2) {
                        value = ParcelReader.readString(parcel, tag);
                    } else {
                        ParcelReader.skipField(parcel, tag);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableStringPair(key, value);
            }
            case 22: {
                int statusCode = 0;
                String statusMessage = null;
                String details = null;
                while (parcel.dataPosition() < end) {
                    int tag = parcel.readInt();
                    char id = (char) tag;
                    if (id == 1) {
                        statusCode = ParcelReader.readInt(parcel, tag);
                    } else if (id == 2) {
                        statusMessage = ParcelReader.readString(parcel, tag);
                    } else if (id == 3) {
                        details = ParcelReader.readString(parcel, tag);
                    } else {
                        ParcelReader.skipField(parcel, tag);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StatusInfo(statusCode, statusMessage, details);
            }
            case 23: {
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int tag = parcel.readInt();
                    if ((char) tag == 1) {
                        value = ParcelReader.readInt(parcel, tag) != 0;
                    } else {
                        ParcelReader.skipField(parcel, tag);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BooleanParcelable(value);
            }
            case 25: {
                int code = 0;
                byte[] payload = null;
                int flags = 0;
                while (parcel.dataPosition() < end) {
                    int tag = parcel.readInt();
                    char id = (char) tag;
                    if (id == 1) {
                        code = ParcelReader.readInt(parcel, tag);
                    } else if (id == 2) {
                        payload = readByteArray(parcel, tag);
                    } else if (id == 3) {
                        flags = ParcelReader.readInt(parcel, tag);
                    } else {
                        ParcelReader.skipField(parcel, tag);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PayloadParcel(code, flags, payload);
            }
            case 26: {
                String name = null;
                int index = 0;
                AdRequest item = null;
                int flags = 0;
                while (parcel.dataPosition() < end) {
                    int tag = parcel.readInt();
                    char id = (char) tag;
                    if (id == 1) {
                        name = ParcelReader.readString(parcel, tag);
                    } else if (id == 2) {
                        index = ParcelReader.readInt(parcel, tag);
                    } else if (id == 3) {
                        item = (AdRequest) readParcelable(parcel, tag, AdRequest.CREATOR);
                    } else if (id == 4) {
                        flags = ParcelReader.readInt(parcel, tag);
                    } else {
                        ParcelReader.skipField(parcel, tag);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new KeyedItem(name, index, item, flags);
            }
            case 27: {
                int width = 0;
                int height = 0;
                while (parcel.dataPosition() < end) {
                    int tag = parcel.readInt();
                    char id = (char) tag;
                    if (id == 1) {
                        width = ParcelReader.readInt(parcel, tag);
                    } else if (id == 2) {
                        height = ParcelReader.readInt(parcel, tag);
                    } else {
                        ParcelReader.skipField(parcel, tag);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntPairParcelable(width, height);
            }
            default:
                throw new IllegalStateException("Unknown creator kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ParcelableStringPair[size];
            case 22:
                return new StatusInfo[size];
            case 23:
                return new BooleanParcelable[size];
            case 25:
                return new PayloadParcel[size];
            case 26:
                return new KeyedItem[size];
            case 27:
                return new IntPairParcelable[size];
            default:
                return new Object[size];
        }
    }
}
