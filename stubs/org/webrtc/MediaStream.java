// Stand-in for the WebRTC library class org.webrtc.MediaStream.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** A group of audio and video tracks under one stream id. */
public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String id;

    MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "[" + id + ":A=" + audioTracks.size() + ":V=" + videoTracks.size() + "]";
    }
}
