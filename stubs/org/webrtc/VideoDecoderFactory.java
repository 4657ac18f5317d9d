// Stand-in for the WebRTC library class org.webrtc.VideoDecoderFactory.
package org.webrtc;

/** Lists the video codecs that can be decoded. */
public interface VideoDecoderFactory {
    default VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[0];
    }
}
