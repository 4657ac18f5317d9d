// Stand-in for a renamed R8-merged class of Play services: the Parcelable.Creator of several SafeParcelable classes, chosen by kind.
package app.core;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads the layout each class's writeToParcel writes (see ParcelCreatorFactory.readFields). */
public final class TokenCreator implements Parcelable.Creator {
    public final int kind;

    public TokenCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object[] f;
        switch (this.kind) {
            case 1:
                f = ParcelCreatorFactory.readFields(parcel, "S");
                return new ParcelableToken((String) f[1]);
            case 27:
                // Field 1 is not written; 2..8 strings, 9 intent, 10 callback binder, 11 success flag.
                f = ParcelCreatorFactory.readFields(parcel, "-SSSSSSSPNZ", Intent.CREATOR);
                return new RequestParcel((String) f[2], (String) f[3], (String) f[4], (String) f[5], (String) f[6],
                        (String) f[7], (String) f[8], (Intent) f[9], (IBinder) f[10], (Boolean) f[11]);
            case 28:
                f = ParcelCreatorFactory.readFields(parcel, "Z");
                return new BooleanParcelable3((Boolean) f[1]);
            default:
                throw new IllegalStateException("Unknown creator kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 1:
                return new ParcelableToken[size];
            case 27:
                return new RequestParcel[size];
            case 28:
                return new BooleanParcelable3[size];
            default:
                return new Object[size];
        }
    }
}
