package app.core;

import java.util.ArrayList;

/**
 * Result of listing the recording files of a storage folder: the files found, or why none could
 * be listed.
 */
public final class ActionResult {
    /** The files found ({@link DriveFileEntry}s); null when listing failed. */
    public final ArrayList items;
    /** Same list as {@link #items}. */
    public final ArrayList entries;
    /** The app has no permission to read the folder. */
    public final boolean permissionDenied;
    /** Reading the folder failed. */
    public final boolean ioError;

    public ActionResult(ArrayList items, boolean permissionDenied, boolean ioError) {
        this.items = items;
        this.entries = items;
        this.permissionDenied = permissionDenied;
        this.ioError = ioError;
    }
}
