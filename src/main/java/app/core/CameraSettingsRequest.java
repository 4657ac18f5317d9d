package app.core;

import android.os.Messenger;

/** A camera settings change waiting for the camera restart, with the client that asked for it. */
public final class CameraSettingsRequest {
    /** The new camera settings. */
    public final TaggedHolder2 target;
    /** Id the client gave the request, or null. */
    public final String requestId;
    /** The client that asked. */
    public final Messenger sender;

    public CameraSettingsRequest(TaggedHolder2 target, String requestId, Messenger sender) {
        this.target = target;
        this.requestId = requestId;
        this.sender = sender;
    }
}
