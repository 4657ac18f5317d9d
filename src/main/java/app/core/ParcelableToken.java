package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableToken extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableToken> CREATOR = new TokenCreator(1);
    public final String token;

    public ParcelableToken(final String token) {
        ArgumentChecks.check(token);
        this.token = token;
    }

    @Override
    public final boolean equals(final Object o) {
        // Two instances are equal exactly when their token strings are equal, which keeps equals
        // consistent with hashCode.
        return o instanceof ParcelableToken && this.token.equals(((ParcelableToken)o).token);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.token });
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The token is written as field 1 inside a header. The header must be finished only after
        // all fields are written.
        final int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.token);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
