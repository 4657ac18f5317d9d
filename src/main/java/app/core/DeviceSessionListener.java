package app.core;

import org.webrtc.VideoFrame;

/**
 * Events of one remote device's session, as the recording repository's per-device listener
 * (TaggedHolder3, kind 5, kept by RtcManager) receives them. Each event updates the device's
 * timestamp and, for value events, is fanned out to the repository's listeners.
 */
public interface DeviceSessionListener {
    void onStarted();

    void onEnded();

    void onClosed();

    void onReleased();

    /** An int state of the device; 2 marks its recording finished. */
    void onStateB(int state);

    void onStateC(int value);

    void onStateD(int value);

    void onStateE(boolean flag, TaggedHolder2 holder);

    void onConnectionInfo(boolean flag, MotionSensorSettings settings);

    void onValuesChanged(int first, int second);

    void onTrackInfo(LogRecord trackInfo);

    void onFrame(VideoFrame frame);

    void onSignalingMessage(SignalingMessage message);

    void onChannelState(ChannelState state);

    void onCandidateInfo(LogEntry candidate);

    void onMuteChanged(boolean muted);

    void onRenegotiationNeeded(boolean connectedEnough);

    void onStatsReport(MotionSensorStatus status);
}
