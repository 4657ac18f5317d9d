// Stand-in for the WebRTC library class org.webrtc.AudioTrack.
package org.webrtc;

/** An audio track made from an audio source. */
public class AudioTrack extends MediaStreamTrack {
    final AudioSource source;

    AudioTrack(String id, AudioSource source) {
        super(id, AUDIO_TRACK_KIND);
        this.source = source;
    }
}
