// Stand-in for the WebRTC library class org.webrtc.AudioTrack.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * An audio track made from an audio source. A local track carries the blocks its factory's
 * microphone records while it is enabled; a remote track (of a peer connection) carries the
 * blocks of the other side's track and, while enabled, plays them on its factory's speaker.
 */
public class AudioTrack extends MediaStreamTrack {
    final AudioSource source;
    /** The speaker of a remote track; null for a local track. */
    final JavaAudioDeviceModule output;
    private final CopyOnWriteArrayList<Consumer<JavaAudioDeviceModule.AudioSamples>> sinks = new CopyOnWriteArrayList<>();

    AudioTrack(String id, AudioSource source) {
        this(id, source, null);
    }

    AudioTrack(String id, AudioSource source, JavaAudioDeviceModule output) {
        super(id, AUDIO_TRACK_KIND);
        this.source = source;
        this.output = output;
    }

    void addSink(Consumer<JavaAudioDeviceModule.AudioSamples> sink) {
        sinks.addIfAbsent(sink);
    }

    void removeSink(Consumer<JavaAudioDeviceModule.AudioSamples> sink) {
        sinks.remove(sink);
    }

    /** A block of this track's audio: passed on (local) or played (remote), if enabled. */
    void deliver(JavaAudioDeviceModule.AudioSamples samples) {
        if (!enabled()) {
            return;
        }
        for (Consumer<JavaAudioDeviceModule.AudioSamples> sink : sinks) {
            sink.accept(samples);
        }
        if (output != null) {
            JavaAudioDeviceModule.play(output, samples);
        }
    }

    @Override
    public void dispose() {
        sinks.clear();
        if (source != null) {
            source.tracks.remove(this);
        }
        super.dispose();
    }
}
