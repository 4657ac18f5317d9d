// Stand-in for a renamed class of the bundled ExoPlayer (media3): PlaybackInfo (timeline and current period).
package app.core;

public class PlaybackState {
    public MediaTimeline timeline;
    public MediaPeriodKey periodKey;
}
