/*
 * A parcelable value that holds a boolean flag, a byte array and a string token, and writes them
 * to a Parcel as three numbered fields. When the flag is set, the constructor requires the bytes
 * and the token to be non-null. equals and hashCode compare the array by its contents, so two
 * instances with equal bytes match even if they hold different arrays.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.Arrays;

public final class ByteTokenParcel extends BaseParcelable
{
    /**
     * Rebuilds instances from a Parcel; the IndexedCreator argument selects which type it creates.
     */
    public static final Parcelable.Creator<ByteTokenParcel> CREATOR;
    public final boolean flag;
    /**
     * Stored as passed with no copy, so later changes the caller makes to the array show through
     * here and alter equals and hashCode.
     */
    public final byte[] data;
    public final String token;
    
    /**
     * With flag false, either src or token may be null; the null-safe Arrays and Objects calls in
     * equals and hashCode accept that.
     */
    public ByteTokenParcel(final String token, final boolean flag, final byte[] src) {
        if (flag) {
            Checks.checkNotNull(src);
            Checks.checkNotNull(token);
        }
        this.flag = flag;
        this.data = src;
        this.token = token;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ByteTokenParcel)) {
            return false;
        }
        final ByteTokenParcel byteTokenParcel = (ByteTokenParcel)o;
        return this.flag == byteTokenParcel.flag && Arrays.equals(this.data, byteTokenParcel.data) && Objects.equals(this.token, byteTokenParcel.token);
    }
    
    @Override
    public final int hashCode() {
        // Mixes the array's content hash with a hash of flag and token, so it agrees with the
        // content-based equals.
        return Arrays.hashCode(this.data) + Objects.hash(this.flag, this.token) * 31;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // beginObject returns the start position, which finishObject needs later to close the
        // object; every field write must come between the two calls.
        final int start = ParcelWriter.beginObject(parcel, 20293);
        // Field 1 has no helper, so its header is written by hand with a 4-byte size, followed by
        // the flag as 1 or 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelWriter.writeByteArray(parcel, 2, this.data);
        ParcelWriter.writeString(parcel, 3, this.token);
        ParcelWriter.finishObject(parcel, start);
    }
    
    static {
        CREATOR = new IndexedCreator(22);
    }
}
