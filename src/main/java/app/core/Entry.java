package app.core;

import java.time.Instant;
import java.util.ArrayList;

/** One file of a Google Drive listing. */
public class Entry {
    public final String id;
    public final String name;
    public final String mimeType;
    /** Size in bytes, -100 when the listing gave none. */
    public final long size;
    public final Instant modified;
    public final String thumbnailLink;
    public final String webContentLink;
    /** Ids of the folders that hold the file. */
    public final ArrayList parentIds;

    // Other names of the same values.
    public final String fileId;
    public final String a;
    public final String b;
    public final long d;

    public Entry(String id, String name, String mimeType, long size, Instant modified, String thumbnailLink, String webContentLink, ArrayList parentIds) {
        this.id = id;
        this.name = name;
        this.mimeType = mimeType;
        this.size = size;
        this.modified = modified;
        this.thumbnailLink = thumbnailLink;
        this.webContentLink = webContentLink;
        this.parentIds = parentIds;
        this.fileId = id;
        this.a = id;
        this.b = name;
        this.d = size;
    }
}
