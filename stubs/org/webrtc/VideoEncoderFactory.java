// Stand-in for the WebRTC library class org.webrtc.VideoEncoderFactory.
package org.webrtc;

/** Lists the video codecs that can be encoded. */
public interface VideoEncoderFactory {

    /** Lets the library switch encoders; a null answer keeps the current one. */
    interface VideoEncoderSelector {
        void onCurrentEncoder(VideoCodecInfo info);

        VideoCodecInfo onAvailableBitrate(int kbps);

        default VideoCodecInfo onResolutionChange(int width, int height) {
            return null;
        }

        VideoCodecInfo onEncoderBroken();
    }

    VideoCodecInfo[] getSupportedCodecs();
}
