// Stand-in for a renamed class of ML Kit barcode scanning (the parcel form of one part of a scanned barcode's value).
package app.core;

import android.os.Parcelable;

/** One value part of a scanned barcode, as it crosses the binder: StringPairParcel under this copy's name. */
public final class TextPairParcel extends StringPairParcel {
    public static final Parcelable.Creator<TextPairParcel> CREATOR = new ParcelCreator(5);

    public TextPairParcel(String first, String second) {
        super(first, second);
    }
}
