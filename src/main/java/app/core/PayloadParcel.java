/*
 * A Parcelable value that carries an int code, an optional byte array and an int flags value. The
 * CREATOR comes from ParcelCreatorFactory, and writeToParcel writes the three values as fields 1
 * to 3 inside one object block opened and closed through ParcelWriter.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PayloadParcel extends BaseParcelable {
    public static final Parcelable.Creator<PayloadParcel> CREATOR = new ParcelCreatorFactory(25);
    public final int code;
    public final byte[] payload;
    public final int flags;

    public PayloadParcel(int code, int i2, byte[] payload) {
        this.code = code;
        // Copying the array means later changes to the caller's array do not show up here; a null
        // payload stays null.
        this.payload = payload == null ? null : Arrays.copyOf(payload, payload.length);
        this.flags = i2;
    }

    public PayloadParcel() {
        // The no-argument form gives code 1, flags 1 and no payload.
        this(1, 1, null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeByteArray(parcel, 2, this.payload);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        // Uses the position returned by beginObject to close the block, so the two calls must stay
        // paired around all field writes.
        ParcelWriter.endObject(parcel, start);
    }
}
