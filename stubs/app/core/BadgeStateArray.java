// Stand-in for a renamed class of Material components: ParcelableSparseArray (a SparseArray of Parcelables that is itself Parcelable).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class BadgeStateArray extends SparseArray<Parcelable> implements Parcelable {
    public BadgeStateArray() {
    }

    public BadgeStateArray(Parcel source, ClassLoader loader) {
        int size = source.readInt();
        int[] keys = new int[size];
        source.readIntArray(keys);
        Parcelable[] values = source.readParcelableArray(loader);
        for (int i = 0; i < size; i++) {
            put(keys[i], values[i]);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }
        out.writeInt(size);
        out.writeIntArray(keys);
        out.writeParcelableArray(values, flags);
    }

    public static final Creator<BadgeStateArray> CREATOR = new ClassLoaderCreator<BadgeStateArray>() {
        @Override
        public BadgeStateArray createFromParcel(Parcel source, ClassLoader loader) {
            return new BadgeStateArray(source, loader);
        }

        @Override
        public BadgeStateArray createFromParcel(Parcel source) {
            return new BadgeStateArray(source, null);
        }

        @Override
        public BadgeStateArray[] newArray(int size) {
            return new BadgeStateArray[size];
        }
    };
}
