package app.core;

import java.util.Objects;

/**
 * One download of a recording from a remote device, as listed in the pending downloads dialog:
 * the file, its size, its status and, for a cancelled download, the reason.
 */
public final class UriRecord {
    /** Status of a finished download. */
    public static final int STATUS_DONE = 5;
    /** Status of a cancelled download; {@link #type} then tells why. */
    public static final int STATUS_CANCELLED = 10;

    /** The file being downloaded. */
    public final UriFileRef fileRef;
    /** Size of the file in bytes. */
    public final long timestampUs;
    /** Status of the download ({@link #STATUS_DONE}, {@link #STATUS_CANCELLED} or in progress). */
    public final int trackIndex;
    /**
     * Reason of a cancelled download: 0 cancelled by the user, 1 the file could not be created,
     * 2 download error, 4 the final file could not be made.
     */
    public final int type;

    public UriRecord(UriFileRef fileRef, long size, int status, int reason) {
        this.fileRef = fileRef;
        this.timestampUs = size;
        this.trackIndex = status;
        this.type = reason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UriRecord)) {
            return false;
        }
        UriRecord other = (UriRecord) o;
        return this.timestampUs == other.timestampUs && this.trackIndex == other.trackIndex
                && this.type == other.type && Objects.equals(this.fileRef, other.fileRef);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.fileRef, this.timestampUs, this.trackIndex, this.type);
    }
}
