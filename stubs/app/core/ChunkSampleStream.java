// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): SampleQueue (the samples of one track read ahead of
// playback, with the DRM session and format they were read with).
package app.core;

import java.util.ArrayDeque;

public final class ChunkSampleStream {
    /** The DRM session of the samples; null when none. */
    public Object session;
    /** The format of the samples; null before the first. */
    public Object format;
    private final ArrayDeque<byte[]> samples = new ArrayDeque<>();

    public synchronized void append(byte[] sample) {
        this.samples.add(sample);
    }

    public synchronized byte[] poll() {
        return this.samples.poll();
    }

    /** Drops every sample queued. */
    public synchronized void discardAll() {
        this.samples.clear();
    }
}
