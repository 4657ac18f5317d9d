/*
 * An immutable value that holds two required parcelables, a label, a flag, an int, two optional
 * parcelables and a second flag, and is written as a tagged Parcel record. The constructor
 * replaces null optional parts with empty instances, so equals, hashCode and writeToParcel never
 * see those fields as null. CREATOR is an IndexedCreator constructed with 17.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ConfigParcel extends BaseParcelable {
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new IndexedCreator(17);

    public final BooleanParcelable booleanParcel;
    public final TokenRequestParcel tokenRequest;
    public final String label;
    public final boolean flag;
    public final int value;
    public final ByteTokenParcel byteToken;
    public final JsonRequestParcel jsonRequest;
    public final boolean extraFlag;

    public ConfigParcel(BooleanParcelable booleanParcel, TokenRequestParcel tokenRequest, String label, boolean flag, int value, ByteTokenParcel byteToken, JsonRequestParcel jsonRequest, boolean extraFlag) {
        Preconditions.checkNotNull(booleanParcel);
        this.booleanParcel = booleanParcel;
        Preconditions.checkNotNull(tokenRequest);
        this.tokenRequest = tokenRequest;
        this.label = label;
        this.flag = flag;
        this.value = value;
        // A null byte token becomes ByteTokenParcel(null, false, null), and below, a null JSON
        // request becomes JsonRequestParcel(false, null). A config built with nulls therefore
        // compares equal to one built with those empty values.
        this.byteToken = byteToken == null ? new ByteTokenParcel(null, false, null) : byteToken;
        this.jsonRequest = jsonRequest == null ? new JsonRequestParcel(false, null) : jsonRequest;
        this.extraFlag = extraFlag;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ConfigParcel)) {
            return false;
        }
        ConfigParcel configParcel = (ConfigParcel) obj;
        return ObjectUtils.areEqual(this.booleanParcel, configParcel.booleanParcel) && ObjectUtils.areEqual(this.tokenRequest, configParcel.tokenRequest) && ObjectUtils.areEqual(this.byteToken, configParcel.byteToken) && ObjectUtils.areEqual(this.jsonRequest, configParcel.jsonRequest) && ObjectUtils.areEqual(this.label, configParcel.label) && this.flag == configParcel.flag && this.value == configParcel.value && this.extraFlag == configParcel.extraFlag;
    }

    public final int hashCode() {
        // Hashes the same eight fields that equals compares, so equal configs produce equal hash
        // codes.
        return Arrays.hashCode(new Object[]{this.booleanParcel, this.tokenRequest, this.byteToken, this.jsonRequest, this.label, Boolean.valueOf(this.flag), Integer.valueOf(this.value), Boolean.valueOf(this.extraFlag)});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields get ids 1 to 8 inside the object record opened here, and finishObject closes that
        // record using the start position.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.booleanParcel, flags);
        ParcelWriter.writeParcelable(parcel, 2, this.tokenRequest, flags);
        ParcelWriter.writeString(parcel, 3, this.label);
        // A primitive has no parcelable wrapper to tag it, so it needs its own id and 4-byte size
        // header before the raw int; booleans are written as 1 or 0.
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.value);
        ParcelWriter.writeParcelable(parcel, 6, this.byteToken, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.jsonRequest, flags);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.extraFlag ? 1 : 0);
        ParcelWriter.finishObject(parcel, start);
    }
}
