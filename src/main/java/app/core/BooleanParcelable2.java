/*
 * Immutable parcelable holding one boolean, with equality and hashing based on that value alone,
 * written to a parcel as a single four-byte integer field inside a header block.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable2 extends BaseParcelable {

    public static final Parcelable.Creator<BooleanParcelable2> CREATOR = new SimpleParcelCreator(10);
    public final boolean value;

    public BooleanParcelable2(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof BooleanParcelable2)) {
            return false;
        }
        final boolean otherValue = ((BooleanParcelable2) o).value;
        return this.value == otherValue;
    }

    @Override
    public final int hashCode() {
        // Boxes the boolean into an array so two instances holding the same value always produce
        // the same hash, matching equals.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginHeader must be handed to endHeader after all fields are
        // written so the block can be closed.
        int headerPos = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 is declared with size 4 to match the single writeInt that follows, which stores
        // true as 1 and false as 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(value ? 1 : 0);
        ParcelWriter.endHeader(parcel, headerPos);
    }
}
