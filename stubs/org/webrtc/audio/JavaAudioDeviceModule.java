// Stand-in for the WebRTC library class org.webrtc.audio.JavaAudioDeviceModule.
package org.webrtc.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaRecorder;

/**
 * The audio device of a peer connection factory: its settings (the microphone source, the playback
 * attributes, the platform effects), the mute flags and the callbacks that see recorded and played
 * samples. The microphone is a plain stand-in: while the factory has audio sources, it records
 * 10 ms blocks of 16-bit PCM every 10 ms from the sound file that the setting
 * {@link #KEY_SOUND_FILE} (preferences {@link #PREFS_NAME}) names (a mono 16-bit WAV file, played
 * in a loop; none: silence), silence while muted; each block goes to the record callback and the
 * sources' tracks. The speaker is one too: it plays the blocks of the remote tracks that reach it,
 * nothing while muted, and keeps the level of the last one ({@link #speakerLevel}).
 */
public class JavaAudioDeviceModule {
    public static final String PREFS_NAME = "microphone_stand_in";
    public static final String KEY_SOUND_FILE = "sound_file";
    /** Sample rate of the blocks without a sound file. */
    static final int DEFAULT_RATE = 48000;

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

    private final java.util.concurrent.CopyOnWriteArrayList<org.webrtc.AudioSource> sources = new java.util.concurrent.CopyOnWriteArrayList<>();
    private android.os.HandlerThread recordThread;
    private android.os.Handler recordHandler;
    private byte[] sound;
    private int soundRate = DEFAULT_RATE;
    private int soundPosition;
    private volatile float speakerLevel;
    private volatile long speakerTime = Long.MIN_VALUE / 2;

    /** While muted, recorded samples are replaced by silence. */
    public void setMicrophoneMute(boolean mute) {
        this.microphoneMute = mute;
    }

    public void setSpeakerMute(boolean mute) {
        this.speakerMute = mute;
    }

    /**
     * Stand-in: the level (mean amplitude, 0..1) of what the speaker plays: that of the block it
     * played last, 0 when none came in the last 50 ms (silence) or the speaker is muted.
     */
    public float speakerLevel() {
        return android.os.SystemClock.uptimeMillis() - speakerTime > 50 ? 0f : speakerLevel;
    }

    /** A source of this module's microphone appeared; recording runs while there is one. */
    public static synchronized void addSource(JavaAudioDeviceModule module, org.webrtc.AudioSource source) {
        module.sources.add(source);
        if (module.recordThread == null) {
            module.loadSound();
            module.recordThread = new android.os.HandlerThread("AudioRecordJavaThread");
            module.recordThread.start();
            module.recordHandler = new android.os.Handler(module.recordThread.getLooper());
            module.recordHandler.postDelayed(module::record, 10);
        }
    }

    public static synchronized void removeSource(JavaAudioDeviceModule module, org.webrtc.AudioSource source) {
        module.sources.remove(source);
        if (module.sources.isEmpty() && module.recordThread != null) {
            module.recordHandler.removeCallbacksAndMessages(null);
            module.recordThread.quitSafely();
            module.recordThread = null;
        }
    }

    /** A block of a remote track reaches the speaker. */
    public static void play(JavaAudioDeviceModule module, AudioSamples samples) {
        if (module.speakerMute) {
            module.speakerLevel = 0f;
            return;
        }
        module.speakerLevel = level(samples.getData());
        module.speakerTime = android.os.SystemClock.uptimeMillis();
        if (module.playbackSamplesReadyCallback != null) {
            module.playbackSamplesReadyCallback.onWebRtcAudioTrackSamplesReady(samples);
        }
    }

    private void record() {
        if (sources.isEmpty()) {
            return;
        }
        byte[] block = new byte[soundRate / 100 * 2];
        if (sound != null && sound.length >= 2) {
            for (int i = 0; i < block.length; i++) {
                block[i] = sound[soundPosition];
                soundPosition = (soundPosition + 1) % (sound.length & ~1);
            }
        }
        if (microphoneMute) {
            block = new byte[block.length];
        }
        AudioSamples samples = new AudioSamples(android.media.AudioFormat.ENCODING_PCM_16BIT, 1, soundRate, block);
        if (recordSamplesReadyCallback != null) {
            recordSamplesReadyCallback.onWebRtcAudioRecordSamplesReady(samples);
        }
        for (org.webrtc.AudioSource source : sources) {
            org.webrtc.AudioSources.deliver(source, samples);
        }
        android.os.Handler h = recordHandler;
        if (h != null) {
            h.postDelayed(this::record, 10);
        }
    }

    /** Reads the sound file of the setting (16-bit little-endian PCM, first channel). */
    private void loadSound() {
        String path = context == null ? null
                : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_SOUND_FILE, null);
        if (path == null) {
            return;
        }
        try (javax.sound.sampled.AudioInputStream in = javax.sound.sampled.AudioSystem.getAudioInputStream(new java.io.File(path))) {
            javax.sound.sampled.AudioFormat format = in.getFormat();
            if (format.getSampleSizeInBits() != 16 || format.getChannels() != 1 || format.isBigEndian()) {
                return;
            }
            sound = in.readAllBytes();
            soundRate = (int) format.getSampleRate();
        } catch (java.io.IOException | javax.sound.sampled.UnsupportedAudioFileException e) {
            sound = null;
        }
    }

    /** Mean absolute amplitude of 16-bit PCM, 0..1. */
    private static float level(byte[] pcm) {
        int count = pcm.length / 2;
        if (count == 0) {
            return 0f;
        }
        long sum = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            sum += Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)));
        }
        return (float) sum / count / Short.MAX_VALUE;
    }
}
