// Stand-in for a renamed R8-merged class of Play services auth: the Parcelable.Creator of several SafeParcelable classes, chosen by kind.
package app.core;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads the layout each class's writeToParcel writes (see ParcelCreatorFactory.readFields). */
public final class KeyPairCreator implements Parcelable.Creator {
    public final int kind;

    public KeyPairCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (this.kind == 24) {
            Object[] f = ParcelCreatorFactory.readFields(parcel, "PSI", android.accounts.Account.CREATOR);
            return new ParcelableKeyPair((android.accounts.Account) f[1], (String) f[2], (Integer) f[3]);
        }
        throw new IllegalStateException("Unknown creator kind " + this.kind);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.kind == 24 ? new ParcelableKeyPair[size] : new Object[size];
    }
}
