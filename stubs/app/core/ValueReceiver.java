// Stand-in for a renamed interface of the bundled ExoPlayer TS extractor (SectionPayloadReader).
package app.core;

public interface ValueReceiver {

    /** Prepares the reader with the timestamp adjuster, the extractor output and the track id generator. */
    void init(TimeAdjuster timeAdjuster, OutputTarget output, IdGenerator idGenerator);

    /** Consumes one complete section. */
    void onMessage(Message2 section);
}
