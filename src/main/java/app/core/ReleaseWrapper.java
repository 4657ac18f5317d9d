package app.core;

import java.util.List;

/**
 * A queued request for a still image taken from the next video frame. With pathSegments the frame
 * is saved as a JPEG file under the storage folder and fileCallback gets the SaveResult; without
 * them the JPEG bytes go to bytesCallback.
 */
public final class ReleaseWrapper {
    /** JPEG quality used for snapshots. */
    public static final int DEFAULT_QUALITY = 90;

    public final ReleaseTask fileCallback;
    public final ReleaseTask bytesCallback;
    public final List pathSegments;
    public final int quality;

    /** A request whose JPEG bytes go to callback. */
    public ReleaseWrapper(ReleaseTask callback) {
        this.fileCallback = null;
        this.bytesCallback = callback;
        this.pathSegments = null;
        this.quality = DEFAULT_QUALITY;
    }

    /** A request saved as a file in the folder given by pathSegments; callback gets the result. */
    public ReleaseWrapper(ReleaseTask callback, List pathSegments) {
        this.fileCallback = callback;
        this.bytesCallback = null;
        this.pathSegments = pathSegments;
        this.quality = DEFAULT_QUALITY;
    }
}
