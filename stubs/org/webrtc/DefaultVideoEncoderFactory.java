// Stand-in for the WebRTC library class org.webrtc.DefaultVideoEncoderFactory.
package org.webrtc;

/** All encoders of the device, hardware and software, read from MediaCodecList. */
public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    final EglBase.Context eglContext;
    private final boolean enableH264HighProfile;

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder,
            boolean enableH264HighProfile) {
        this.eglContext = eglContext;
        this.enableH264HighProfile = enableH264HighProfile;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return HardwareVideoEncoderFactory.listCodecs(true, false, enableH264HighProfile);
    }
}
