// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): the DRM session manager provider of a media source,
// holding the callback its session managers use.
package app.core;

public final class DrmFactory {
    /** A {@link DrmCallback}. */
    public final Object callback;

    public DrmFactory(DrmCallback callback) {
        this.callback = callback;
    }
}
