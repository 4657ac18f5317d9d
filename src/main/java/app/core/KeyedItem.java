/*
 * Parcelable value pairing a name and an index with an AdRequest and a flags int. Equality and
 * hashing use the name, index and request but not the flags, so two items that differ only in
 * flags are equal. writeToParcel emits the four fields as numbered entries inside one object
 * header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class KeyedItem extends BaseParcelable {
    public static final Parcelable.Creator<KeyedItem> CREATOR = new ParcelCreatorFactory(26);


    public final String name;

    public final int index;

    public final AdRequest item;
    public final int flags;

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof KeyedItem) {
            KeyedItem other = (KeyedItem) obj;
            String otherName = other.name;
            if (this.name.equals(otherName) &&
                    this.index == other.index && this.item

                    .isEquivalentTo(other.item))
                return true;
        }
        return false;
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.name, Integer.valueOf(this.index), this.item});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written with ids 1 to 4 in declaration order; each int gets an explicit
        // header of size 4 before its raw value, and endObject closes the object opened at
        // position.
        int position = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.name);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.index);
        ParcelWriter.writeParcelable(dest, 3, this.item, flags);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.flags);
        ParcelWriter.endObject(dest, position);
    }

    public KeyedItem(String name, int index, AdRequest item, int flags) {
        this.name = name;
        this.index = index;
        this.item = item;
        this.flags = flags;
    }
}
