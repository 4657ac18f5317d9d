/*
 * Carries an IntentSender with an optional fill-in Intent and two flag ints so the request can be
 * passed through a Parcel.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ParcelCreator(11);
    public final IntentSender intentSender;
    public final int flagsMask;
    public final int flagsValues;
    public final Intent fillInIntent;

    public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        // Only intentSender is checked; fillInIntent may be null and is written to the Parcel as
        // such.
        Preconditions5.checkNotNullParameter(intentSender, "intentSender");

        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Preconditions5.checkNotNullParameter(dest, "dest");
        // Fields are written in this fixed order, so whatever CREATOR builds must read them back
        // in the same order.
        dest.writeParcelable(this.intentSender, flags);
        dest.writeParcelable(this.fillInIntent, flags);
        dest.writeInt(this.flagsMask);
        dest.writeInt(this.flagsValues);
    }
}
