// Stand-in for a renamed class of media3-common (ExoPlayer): MediaItem.LocalConfiguration.
package app.core;

import android.net.Uri;

/** Where a media item is loaded from, and its MIME type when known (null otherwise). */
public final class MediaItemConfig {
    public final Uri uri;
    public final String mimeType;

    public MediaItemConfig(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
