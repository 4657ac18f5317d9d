// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): the DRM session manager of a media period.
package app.core;

/** Manages DRM sessions through {@link #callback}; counts the periods that use it. */
public final class DrmSessionManager {
    public final DrmCallback callback;
    private int references;

    public DrmSessionManager(DrmCallback callback) {
        this.callback = callback;
    }

    public void prepare() {
        this.references++;
    }

    public void release() {
        if (this.references > 0) {
            this.references--;
        }
    }

    public boolean isInUse() {
        return this.references > 0;
    }
}
