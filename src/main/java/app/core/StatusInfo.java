/*
 * Parcelable status record holding a code, a message and details.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusInfo extends BaseParcelable {
    public static final android.os.Parcelable.Creator<app.core.StatusInfo> CREATOR = new ParcelCreatorFactory(22);
    public final int statusCode;
    public final String details;
    public final String statusMessage;

    /**
     * The message comes before the details here, while the fields are declared in the other order.
     */
    public StatusInfo(int statusCode, String statusMessage, String details) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field ids follow the constructor order: 1 is the code, written with a 4-byte int header,
        // 2 is the message and 3 is the details; anything reading this parcel must use the same
        // ids.
        int position = ParcelWriter.beginObject(dest, 20293);

        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.statusCode);

        ParcelWriter.writeString(dest, 2, this.statusMessage);

        ParcelWriter.writeString(dest, 3, this.details);

        ParcelWriter.endObject(dest, position);
    }
}
