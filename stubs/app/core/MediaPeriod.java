// Stand-in for a renamed interface of media3-exoplayer (ExoPlayer): MediaPeriod (the media of one period, as the
// player reads it).
package app.core;

public interface MediaPeriod {

    /** Told when the period is prepared. */
    interface Callback {
        void onPrepared(MediaPeriod mediaPeriod);
    }

    /** Starts preparing at {@code positionUs}; {@code callback} hears when done. */
    void prepare(Callback callback, long positionUs);
}
