// Stand-in for a renamed class of the ads SDK (play-services-ads): the app's mute and volume settings for ads.
package app.core;

/** Whether ads are muted and at what volume; read under this object's lock. */
public class PlaybackSettings {
    public boolean muted;
    private float volume = 1.0f;
    private boolean set;

    /** Whether the app set a volume (else the default applies). */
    public final synchronized boolean shouldApply(boolean defaultValue) {
        return this.set || defaultValue;
    }

    public final synchronized float volume() {
        return this.volume;
    }

    public final synchronized void setVolume(float volume) {
        this.volume = volume;
        this.set = true;
    }
}
