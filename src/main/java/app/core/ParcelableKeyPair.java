/*
 * Parcelable value holding an account, a name and a version. Equality checks all three, but the
 * hash uses only account and name, which still keeps equal objects hashing alike. writeToParcel
 * frames the fields inside an object header, with field ids 1 to 3.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableKeyPair extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableKeyPair> CREATOR = new KeyPairCreator(24);
    public final android.accounts.Account account;
    public final String name;
    public final int version;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ParcelableKeyPair))
            return false;
        final ParcelableKeyPair cx = (ParcelableKeyPair)o;
        return ObjectUtils.areEqual(account, cx.account)
           && ObjectUtils.areEqual(name, cx.name)
           && version == cx.version;
    }
    /**
     * version is left out; objects that differ only in version share a hash but are not equal.
     */
    @Override
    public final int hashCode()
    { return Arrays.hashCode(new Object[] { account, name });
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position is needed by finishObjectHeader, which fills in the total
        // length.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, account, flags);
        ParcelWriter.writeString(dest, 2, name);
        // Field 3 gets a header giving a 4-byte length; the raw int follows it.
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(version);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    public ParcelableKeyPair(android.accounts.Account a, String name, int version) {
        // The account must not be null, while name may be.
        Preconditions.checkNotNull(a);
        account = a;
        this.name = name;
        this.version = version;
    }
}
