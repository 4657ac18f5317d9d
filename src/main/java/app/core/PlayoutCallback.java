package app.core;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Gets the audio the WebRTC engine plays (the sound of the remote peer) and keeps its level,
 * 0..1, in {@link #level}; the engine's playout meter reads it while a playout listener is set.
 */
public final class PlayoutCallback implements JavaAudioDeviceModule.PlaybackSamplesReadyCallback {
    public final WebRtcEngine engine;
    /** Mean amplitude of the last samples played, 0..1. */
    public volatile float level;

    public PlayoutCallback(WebRtcEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onWebRtcAudioTrackSamplesReady(JavaAudioDeviceModule.AudioSamples samples) {
        synchronized (this.engine.lock) {
            if (this.engine.playoutListener == null) {
                return;
            }
        }
        this.level = WebRtcEngine.computeAverageAmplitude(samples);
    }
}
