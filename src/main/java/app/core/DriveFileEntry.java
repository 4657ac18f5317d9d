package app.core;

import android.net.Uri;

/**
 * A recording file in the app's user directory, as listed by {@link MediaFileUtils}: its Uri, a
 * Uri other apps can open, its location, modification time, size and mime type. The listing is
 * sorted by modification time, which is also the paging key.
 */
public class DriveFileEntry {
    /** Uri of the file itself; identifies the entry. */
    public final Uri key;
    /** Uri to hand to other apps (a content Uri for files of the private storage). */
    public final Uri uri;
    public final UriFileRef fileRef;
    public final long modifiedMillis;
    public final long size;
    public final String mimeType;

    // Other names of the same values.
    public final UriFileRef info;
    public final UriFileRef b;
    public final long sortKey;
    public final long timestamp;
    public final long d;

    public DriveFileEntry(Uri key, Uri uri, UriFileRef fileRef, long modifiedMillis, long size, String mimeType) {
        this.key = key;
        this.uri = uri;
        this.fileRef = fileRef;
        this.modifiedMillis = modifiedMillis;
        this.size = size;
        this.mimeType = mimeType;
        this.info = fileRef;
        this.b = fileRef;
        this.sortKey = modifiedMillis;
        this.timestamp = modifiedMillis;
        this.d = size;
    }

    @Override
    public String toString() {
        return "DriveFileEntry{" + this.fileRef.getPath() + ", size=" + this.size + ", modified=" + this.modifiedMillis + "}";
    }
}
