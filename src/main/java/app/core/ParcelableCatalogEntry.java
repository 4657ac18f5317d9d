/*
 * A catalog record that writes itself into an Android Parcel as seven numbered fields; CREATOR
 * supplies the reading side.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCatalogEntry extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableCatalogEntry> CREATOR = new ParcelableCreator(28);
    public final EntryHeader header;
    public final EntryItem[] items;
    public final EntryImage[] images;
    public final String[] tags;
    public final EntryExtra[] extras;
    public final String title;
    public final String description;

    /**
     * Stores the given arrays as passed, without copying them.
     */
    public ParcelableCatalogEntry(EntryHeader header, String title, String description, EntryItem[] items, EntryImage[] images, String[] tags, EntryExtra[] extras) {
        this.header = header;
        this.title = title;
        this.description = description;
        this.items = items;
        this.images = images;
        this.tags = tags;
        this.extras = extras;
    }

    /**
     * Every field write must sit between beginObjectHeader and finishObjectHeader, which receives
     * the value that begin returned. The numbers 1 to 7 label the fields, so a reader must use the
     * same numbers.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int root = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, this.header, flags);
        ParcelWriter.writeString(dest, 2, this.title);
        ParcelWriter.writeString(dest, 3, this.description);
        ParcelWriter.writeTypedArray(dest, 4, this.items, flags);
        ParcelWriter.writeTypedArray(dest, 5, this.images, flags);
        ParcelWriter.writeStringArray(dest, 6, this.tags);
        ParcelWriter.writeTypedArray(dest, 7, this.extras, flags);
        ParcelWriter.finishObjectHeader(dest, root);
    }
}
