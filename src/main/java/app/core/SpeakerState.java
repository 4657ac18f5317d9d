package app.core;

/**
 * A small result passed back to a waiting caller: either the JPEG bytes of a snapshot taken from
 * a video frame, or whether the speaker is on.
 */
public final class SpeakerState {
    /** JPEG bytes of a snapshot; null for a speaker result. */
    public final byte[] data;
    /** Whether the speaker is on; false for a snapshot result. */
    public final boolean enabled;

    public SpeakerState(byte[] data) {
        this.data = data;
        this.enabled = false;
    }

    public SpeakerState(boolean enabled) {
        this.data = null;
        this.enabled = enabled;
    }
}
