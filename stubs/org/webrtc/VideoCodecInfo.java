// Stand-in for the WebRTC library class org.webrtc.VideoCodecInfo.
package org.webrtc;

import java.util.Map;

/** A codec name (VP8, VP9, H264, AV1) and its SDP format parameters. */
public class VideoCodecInfo {
    public final String name;
    public final Map<String, String> params;

    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public String toString() {
        return "VideoCodec{" + name + " " + params + "}";
    }
}
