// Stand-in for a renamed class of the bundled Play services client: one part of a catalog entry parcel (ParcelableCatalogEntry).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A part of a catalog entry; it carries no values that the callers read. */
public final class EntryHeader extends BaseParcelable {
    public static final Parcelable.Creator<EntryHeader> CREATOR = new Parcelable.Creator<EntryHeader>() {
        @Override
        public EntryHeader createFromParcel(Parcel in) {
            ParcelCreatorFactory.readFields(in, "");
            return new EntryHeader();
        }

        @Override
        public EntryHeader[] newArray(int size) {
            return new EntryHeader[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        AdResponseParcel.endObject(dest, start);
    }
}
