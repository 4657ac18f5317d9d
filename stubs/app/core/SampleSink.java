// Stand-in for a renamed interface of media3-extractor (ExoPlayer): ElementaryStreamReader (consumes the payload of one elementary stream).
package app.core;

public interface SampleSink {
    /** Called when the stream is repositioned. */
    void seek();

    /** A new packet starts, at the given presentation time (microseconds) with the given flags. */
    void packetStarted(long pesTimeUs, int flags);

    /** Consumes (part of) the packet payload. */
    void consume(Message2 data);

    /** The current packet has ended. */
    void packetFinished();
}
