package app.core;

import org.webrtc.VideoFrame;

/** Turns camera frames upright by adjusting their rotation. */
public final class FrameRotator {

    private FrameRotator() {
    }

    /**
     * A frame over the same buffer (no new reference is taken) whose rotation includes the
     * camera's rotation; for a mirrored (front) camera the rotation turns the other way.
     */
    public static VideoFrame rotateFrame(VideoFrame frame, boolean mirrored, int rotation) {
        int base = frame.getRotation();
        int total = mirrored ? base - rotation : base + rotation;
        total = ((total % 360) + 360) % 360;
        return new VideoFrame(frame.getBuffer(), total, frame.getTimestampNs());
    }
}
