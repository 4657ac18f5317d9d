package app.core;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Gets the audio the WebRTC engine records (this phone's microphone) and keeps its level, 0..1, in
 * {@link #level}; the engine's record meter reads it while a record listener is set.
 */
public final class RecordCallback implements JavaAudioDeviceModule.SamplesReadyCallback {
    public final WebRtcEngine engine;
    /** Mean amplitude of the last samples recorded, 0..1. */
    public volatile float level;

    public RecordCallback(WebRtcEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples samples) {
        synchronized (this.engine.lock) {
            if (this.engine.recordListener == null) {
                return;
            }
        }
        this.level = WebRtcEngine.computeAverageAmplitude(samples);
    }
}
