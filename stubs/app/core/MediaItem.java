// Stand-in for a renamed class of media3-common (ExoPlayer): MediaItem.
package app.core;

import android.net.Uri;

/** What to play: an id, where to load it from ({@link #localConfig}) and how to play it live. */
public final class MediaItem {
    public final String mediaId;
    public final MediaItemConfig localConfig;
    public final LiveConfig liveConfig;

    public MediaItem(String mediaId, MediaItemConfig localConfig, LiveConfig liveConfig) {
        this.mediaId = mediaId;
        this.localConfig = localConfig;
        this.liveConfig = liveConfig;
    }

    /** The item of {@code uri}, with default live settings. */
    public static MediaItem fromUri(Uri uri) {
        return new MediaItem("", new MediaItemConfig(uri, null), LiveConfig.UNSET);
    }
}
