// Stand-in for a renamed class of media3-common (ExoPlayer): MediaItem.LiveConfiguration.
package app.core;

/** The live offsets (ms; C.TIME_UNSET when unset) and speeds (-1 when unset) of a media item. */
public final class LiveConfig {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final LiveConfig UNSET = new LiveConfig(TIME_UNSET, TIME_UNSET, TIME_UNSET, -1f, -1f);

    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public LiveConfig(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
        this.targetOffsetMs = targetOffsetMs;
        this.minOffsetMs = minOffsetMs;
        this.maxOffsetMs = maxOffsetMs;
        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
    }
}
