// Stand-in for a renamed class of the bundled ExoPlayer (media3): AudioAttributes.
package app.core;

import android.media.AudioAttributes;

/**
 * Audio attributes of a playback: content type, flags and usage. getPlatformAttributes gives the
 * platform form, built once.
 */
public final class PlaybackAttributes {

    /** Holds the platform AudioAttributes. */
    public static final class Platform {
        public final Object audioAttributes;

        public Platform(Object audioAttributes) {
            this.audioAttributes = audioAttributes;
        }
    }

    public static final PlaybackAttributes DEFAULT = new PlaybackAttributes(0, 0, 1);

    public final int contentType;
    public final int flags;
    public final int usage;
    private Platform platform;

    public PlaybackAttributes(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    public synchronized Platform getPlatformAttributes() {
        if (this.platform == null) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(this.contentType)
                    .setFlags(this.flags)
                    .setUsage(this.usage)
                    .build();
            this.platform = new Platform(attributes);
        }
        return this.platform;
    }
}
