// Stand-in for the WebRTC library class org.webrtc.MediaStreamTrack.
package org.webrtc;

/** A media track with an id, a kind ("audio" or "video") and an enabled flag. */
public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    /** Life cycle of a track. */
    public enum State {
        LIVE,
        ENDED
    }

    private final String id;
    private final String kind;
    private volatile boolean enabled = true;
    private volatile State state = State.LIVE;
    private volatile boolean disposed;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        checkTrackExists();
        return id;
    }

    public String kind() {
        checkTrackExists();
        return kind;
    }

    public boolean enabled() {
        checkTrackExists();
        return enabled;
    }

    /** Returns true, as the flag can always be set on a live track. */
    public boolean setEnabled(boolean enable) {
        checkTrackExists();
        this.enabled = enable;
        return true;
    }

    public State state() {
        checkTrackExists();
        return state;
    }

    public void dispose() {
        checkTrackExists();
        state = State.ENDED;
        disposed = true;
    }

    void checkTrackExists() {
        if (disposed) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
    }
}
