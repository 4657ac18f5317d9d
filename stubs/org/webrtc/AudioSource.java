// Stand-in for the WebRTC library class org.webrtc.AudioSource.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.audio.JavaAudioDeviceModule;

/** A source of audio: the microphone of the factory's audio device module, for its tracks. */
public class AudioSource {
    final MediaConstraints constraints;
    final JavaAudioDeviceModule input;
    final CopyOnWriteArrayList<AudioTrack> tracks = new CopyOnWriteArrayList<>();
    private boolean disposed;

    AudioSource(MediaConstraints constraints, JavaAudioDeviceModule input) {
        this.constraints = constraints;
        this.input = input;
        if (input != null) {
            JavaAudioDeviceModule.addSource(input, this);
        }
    }

    /** A recorded block goes to the source's tracks. */
    void deliver(JavaAudioDeviceModule.AudioSamples samples) {
        for (AudioTrack track : tracks) {
            track.deliver(samples);
        }
    }

    public void dispose() {
        if (disposed) {
            throw new IllegalStateException("AudioSource has been disposed.");
        }
        disposed = true;
        tracks.clear();
        if (input != null) {
            JavaAudioDeviceModule.removeSource(input, this);
        }
    }
}
