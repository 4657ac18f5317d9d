/*
 * Builds a WebRTC peer connection factory from default video codecs and a Java audio device
 * module. The module's recorded and played samples go to callbacks that receive this engine, which
 * gives them its lock and listener fields. Construction logs the codec lists, sets media and music
 * audio attributes, enables hardware echo cancellation and noise suppression, and mutes the
 * microphone before the factory is built. computeAverageAmplitude turns a sample buffer into a
 * level from 0 to about 1.
 */
package app.core;

import android.content.ContextWrapper;
import android.media.AudioAttributes;
import android.media.AudioFormat;

import java.util.Locale;

import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.HardwareVideoDecoderFactory;
import org.webrtc.HardwareVideoEncoderFactory;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.audio.JavaAudioDeviceModule;

public final class WebRtcEngine {

    public final PeerConnectionFactory peerConnectionFactory;
    public final JavaAudioDeviceModule audioDeviceModule;

    public final Object lock = new Object();
    public TaskExecutor playoutListener;
    public AcknowledgeCallback recordListener;

    public WebRtcEngine(ContextWrapper context, EglBase.Context eglBase, int audioSource) {

        // The two true flags enable the Intel VP8 encoder and H.264 high profile in the default
        // encoder factory.
        final VideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(eglBase, true, true);
        final VideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(eglBase);

        logCodecs(encoderFactory.getSupportedCodecs());
        logCodecs(decoderFactory.getSupportedCodecs());

        // These hardware factories are built with a null EGL context only to list their codecs;
        // they are never given to the peer connection factory.
        logCodecs(new HardwareVideoEncoderFactory(null, true, true).getSupportedCodecs());
        logCodecs(new HardwareVideoDecoderFactory(null).getSupportedCodecs());

        final AudioAttributes audioAttributes =
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();

        audioDeviceModule =
                JavaAudioDeviceModule.builder(context.getApplicationContext())
                        .setAudioRecordSamplesReadyCallback(new RecordCallback(this))
                        .setAudioTrackSamplesReadyCallback(new PlayoutCallback(this))
                        .setUseHardwareAcousticEchoCanceler(true)
                        .setUseHardwareNoiseSuppressor(true)
                        .setAudioAttributes(audioAttributes)
                        .setAudioSource(audioSource)
                        .createAudioDeviceModule();

        // The module starts muted, so captured audio is silent until it is unmuted.
        audioDeviceModule.setMicrophoneMute(true);

        final PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

        peerConnectionFactory =
                PeerConnectionFactory.builder()
                        .setOptions(options)
                        .setAudioDeviceModule(audioDeviceModule)
                        .setVideoEncoderFactory(encoderFactory)
                        .setVideoDecoderFactory(decoderFactory)
                        .createPeerConnectionFactory();
    }

    /**
     * Joins the codec names with commas, for example VP8 and VP9 give VP8,VP9, in a local builder.
     */
    public static void logCodecs(VideoCodecInfo[] codecs) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < codecs.length; i++) {
            if (sb.length() > 0) {
                sb.append(",");
            }

            String name = codecs[i].name;
            Locale locale = Locale.ENGLISH;
            sb.append("" + name);
        }
    }

    /**
     * Decodes little-endian 16-bit PCM and averages the absolute sample values, scaled by
     * Short.MAX_VALUE. For example, bytes 00 40 00 C0 give samples 16384 and -16384, each adding
     * 16384 / 2 = 8192, so 16384 / 32767 is about 0.5. Any other encoding returns 0.
     */
    public static float computeAverageAmplitude(JavaAudioDeviceModule.AudioSamples samples) {

        final byte[] bytes = samples.getData();
        float averageAmplitude = 0;
        short[] shortArray = new short[bytes.length / 2];
        int idx = 0;

        if (samples.getAudioFormat() == AudioFormat.ENCODING_PCM_16BIT) {
            for (int i = 0; i < bytes.length; i += 2) {
                // Convert 2 bytes to the short value (16-bit)
                short sample = (short) (((bytes[i] & 0xFF) | (bytes[i + 1] & 0xFF) << 8));
                // Each term is divided by the sample count before it is added, so the running sum
                // ends up as the mean.
                averageAmplitude += Math.abs((float) sample / (bytes.length / 2));
                shortArray[idx] = sample;
                idx++;
            }
        }

        averageAmplitude /= Short.MAX_VALUE;
        return averageAmplitude;
    }
}
