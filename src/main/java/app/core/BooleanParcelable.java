/*
 * Wraps a single boolean so it can cross a Parcel. Equality and hashing depend only on that value,
 * and it is serialised as one int field inside a headed block.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends BaseParcelable
{
    public static final Parcelable.Creator<BooleanParcelable> CREATOR;
    public final boolean value;
    
    static {
        // Reading parcels back is handled by the shared factory, selected by this constant.
        CREATOR = new ParcelCreatorFactory(23);
    }
    
    public BooleanParcelable(final boolean value) {
        this.value = value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof BooleanParcelable)) {
            return false;
        }
        final BooleanParcelable booleanParcelable = (BooleanParcelable)o;
        final boolean value = this.value;
        if (value != booleanParcelable.value) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The boolean is boxed into a one-element array, so equal values always produce equal
        // hashes, consistent with equals.
        return Arrays.hashCode(new Object[] { this.value });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The header opened here must be closed by finishHeader at the end. Every field write must
        // happen between those two calls.
        final int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Field number 1 is declared with a 4-byte payload, matching the single writeInt that
        // follows.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        int value;
        if (this.value) {
            value = 1;
        }
        else {
            value = 0;
        }
        parcel.writeInt(value);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
