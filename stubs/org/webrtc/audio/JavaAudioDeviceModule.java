// Stand-in for the WebRTC library class org.webrtc.audio.JavaAudioDeviceModule.
package org.webrtc.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaRecorder;

/**
 * The audio device settings of a peer connection factory: the microphone source, the playback
 * attributes, the platform effects to use, the mute flags and the callbacks that see recorded and
 * played samples. Audio is recorded and played only while a call carries it.
 */
public class JavaAudioDeviceModule {

    /** A block of PCM samples. */
    public static class AudioSamples {
        private final int audioFormat;
        private final int channelCount;
        private final int sampleRate;
        private final byte[] data;

        public AudioSamples(int audioFormat, int channelCount, int sampleRate, byte[] data) {
            this.audioFormat = audioFormat;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.data = data;
        }

        /** An AudioFormat.ENCODING_* constant. */
        public int getAudioFormat() {
            return audioFormat;
        }

        public int getChannelCount() {
            return channelCount;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public byte[] getData() {
            return data;
        }
    }

    /** Sees each block of recorded (microphone) samples. */
    public interface SamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }

    /** Sees each block of samples played out. */
    public interface PlaybackSamplesReadyCallback {
        void onWebRtcAudioTrackSamplesReady(AudioSamples samples);
    }

    /** Builds a JavaAudioDeviceModule. */
    public static class Builder {
        private final Context context;
        private int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        private AudioAttributes audioAttributes;
        private boolean useHardwareAcousticEchoCanceler;
        private boolean useHardwareNoiseSuppressor;
        private SamplesReadyCallback recordSamplesReadyCallback;
        private PlaybackSamplesReadyCallback playbackSamplesReadyCallback;

        Builder(Context context) {
            this.context = context;
        }

        /** A MediaRecorder.AudioSource constant. */
        public Builder setAudioSource(int audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        public Builder setAudioAttributes(AudioAttributes audioAttributes) {
            this.audioAttributes = audioAttributes;
            return this;
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean use) {
            this.useHardwareAcousticEchoCanceler = use;
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean use) {
            this.useHardwareNoiseSuppressor = use;
            return this;
        }

        public Builder setAudioRecordSamplesReadyCallback(SamplesReadyCallback callback) {
            this.recordSamplesReadyCallback = callback;
            return this;
        }

        public Builder setAudioTrackSamplesReadyCallback(PlaybackSamplesReadyCallback callback) {
            this.playbackSamplesReadyCallback = callback;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(this);
        }
    }

    final Context context;
    final int audioSource;
    final AudioAttributes audioAttributes;
    final boolean useHardwareAcousticEchoCanceler;
    final boolean useHardwareNoiseSuppressor;
    final SamplesReadyCallback recordSamplesReadyCallback;
    final PlaybackSamplesReadyCallback playbackSamplesReadyCallback;
    private volatile boolean microphoneMute;
    private volatile boolean speakerMute;

    private JavaAudioDeviceModule(Builder b) {
        this.context = b.context;
        this.audioSource = b.audioSource;
        this.audioAttributes = b.audioAttributes;
        this.useHardwareAcousticEchoCanceler = b.useHardwareAcousticEchoCanceler;
        this.useHardwareNoiseSuppressor = b.useHardwareNoiseSuppressor;
        this.recordSamplesReadyCallback = b.recordSamplesReadyCallback;
        this.playbackSamplesReadyCallback = b.playbackSamplesReadyCallback;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /** While muted, recorded samples are replaced by silence. */
    public void setMicrophoneMute(boolean mute) {
        this.microphoneMute = mute;
    }

    public void setSpeakerMute(boolean mute) {
        this.speakerMute = mute;
    }
}
