// Stand-in for the WebRTC library class org.webrtc.AudioSource.
package org.webrtc;

/** A source of audio (the microphone through the audio device module). */
public class AudioSource {
    final MediaConstraints constraints;
    private boolean disposed;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    public void dispose() {
        if (disposed) {
            throw new IllegalStateException("AudioSource has been disposed.");
        }
        disposed = true;
    }
}
