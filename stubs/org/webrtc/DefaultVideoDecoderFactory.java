// Stand-in for the WebRTC library class org.webrtc.DefaultVideoDecoderFactory.
package org.webrtc;

/** All decoders of the device, hardware and software, read from MediaCodecList. */
public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    final EglBase.Context eglContext;

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
        this.eglContext = eglContext;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return HardwareVideoEncoderFactory.listCodecs(false, false, true);
    }
}
