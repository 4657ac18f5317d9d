// Stand-in for the WebRTC library class org.webrtc.HardwareVideoDecoderFactory.
package org.webrtc;

/** The decoders of the device's hardware codecs, read from MediaCodecList. */
public class HardwareVideoDecoderFactory implements VideoDecoderFactory {
    final EglBase.Context sharedContext;

    public HardwareVideoDecoderFactory(EglBase.Context sharedContext) {
        this.sharedContext = sharedContext;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return HardwareVideoEncoderFactory.listCodecs(false, true, true);
    }
}
