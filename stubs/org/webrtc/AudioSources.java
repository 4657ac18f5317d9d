// Stand-in for the WebRTC library's native audio path between the audio device module and the audio sources.
package org.webrtc;

import org.webrtc.audio.JavaAudioDeviceModule;

/** Hands the microphone's blocks of the audio device module to a source of its factory. */
public final class AudioSources {
    private AudioSources() {
    }

    public static void deliver(AudioSource source, JavaAudioDeviceModule.AudioSamples samples) {
        source.deliver(samples);
    }
}
