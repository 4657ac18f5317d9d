/*
 * Receives callbacks from a camera streaming session: lifecycle, ICE and negotiation state, audio
 * and video selection, codec support, stats reports, decoded video frames, mute and settings
 * changes, and frame size.
 */
package app.core;

import org.webrtc.VideoFrame;

public interface FrameListener2 {
    public void onStarted();

    public void onStopped();

    public void onReady();

    public void onClosed();

    public void onIceStateChanged(boolean midConnection, MotionSensorSettings state);

    public void onDataChannel(CameraCapabilities config);

    public void onTrackEvent(Pool event);

    public void onCandidate(LogEntry report);

    public void onVideoSelection(int vsel);

    public void onAudioSelection(int asel);

    public void onVideoCodecSelected(int selectedVideoCodec);

    public void onStatsReport(MotionSensorStatus report);

    public void onCodecSupportChanged(boolean codecSupported, TaggedHolder2 tagged);

    /**
     * Frames arrive as WebRTC VideoFrame objects.
     */
    public void onFrame(VideoFrame frame);

    public void onMuteChanged(boolean cameraIsMuted);

    public void onSettingsChanged(CameraSettings cameraState);

    public void onRenegotiationNeeded(boolean connectedEnough);

    public void onSizeChanged(int width, int height);
}
