// Stand-in for the WebRTC library class org.webrtc.PeerConnectionFactory.
package org.webrtc;

import android.content.Context;

import org.webrtc.audio.JavaAudioDeviceModule;

/** Makes peer connections, media sources and tracks. {@link #initialize} must run first. */
public class PeerConnectionFactory {
    private static volatile InitializationOptions initialized;

    /** Process-wide settings given to {@link #initialize}. */
    public static class InitializationOptions {
        final Context applicationContext;
        final boolean enableInternalTracer;

        private InitializationOptions(Context applicationContext, boolean enableInternalTracer) {
            this.applicationContext = applicationContext;
            this.enableInternalTracer = enableInternalTracer;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        /** Builds InitializationOptions. */
        public static class Builder {
            private final Context applicationContext;
            private boolean enableInternalTracer;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public Builder setEnableInternalTracer(boolean enableInternalTracer) {
                this.enableInternalTracer = enableInternalTracer;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext, enableInternalTracer);
            }
        }
    }

    /** Network options of a factory. */
    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    /** Builds a PeerConnectionFactory. */
    public static class Builder {
        private Options options;
        private JavaAudioDeviceModule audioDeviceModule;
        private VideoEncoderFactory videoEncoderFactory;
        private VideoDecoderFactory videoDecoderFactory;

        Builder() {
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setAudioDeviceModule(JavaAudioDeviceModule audioDeviceModule) {
            this.audioDeviceModule = audioDeviceModule;
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) {
            this.videoEncoderFactory = videoEncoderFactory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
            this.videoDecoderFactory = videoDecoderFactory;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (initialized == null) {
                throw new IllegalStateException(
                        "PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory(options, audioDeviceModule, videoEncoderFactory, videoDecoderFactory);
        }
    }

    final Options options;
    final JavaAudioDeviceModule audioDeviceModule;
    final VideoEncoderFactory videoEncoderFactory;
    final VideoDecoderFactory videoDecoderFactory;

    private PeerConnectionFactory(Options options, JavaAudioDeviceModule audioDeviceModule,
            VideoEncoderFactory videoEncoderFactory, VideoDecoderFactory videoDecoderFactory) {
        this.options = options;
        this.audioDeviceModule = audioDeviceModule;
        this.videoEncoderFactory = videoEncoderFactory;
        this.videoDecoderFactory = videoDecoderFactory;
    }

    public static void initialize(InitializationOptions options) {
        initialized = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig,
            PeerConnection.Observer observer) {
        return new PeerConnection(rtcConfig, observer, audioDeviceModule);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id, source);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource(constraints, audioDeviceModule);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        AudioTrack track = new AudioTrack(id, source);
        if (source != null) {
            source.tracks.add(track);
        }
        return track;
    }
}
