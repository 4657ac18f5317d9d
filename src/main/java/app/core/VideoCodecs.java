/*
 * Returns an empty codec array for any decoder factory and ignores the argument.
 */
package app.core;

import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoderFactory;

public abstract class VideoCodecs {

    public static VideoCodecInfo[] getSupportedCodecs(final VideoDecoderFactory videoDecoderFactory) {
        return new VideoCodecInfo[0];
    }
}
