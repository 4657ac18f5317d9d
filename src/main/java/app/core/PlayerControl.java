/*
 * Player operations: attach a source with a callback, prepare from a message, seek, enable and
 * reset.
 */
package app.core;

public interface PlayerControl {
    void attachSource(Response response, Callback5 callback);

    void prepare(Message2 timestamp) throws MalformedContentException;

    void reset();

    void seekTo(long position, int flags);

    void setEnabled(boolean flag);
}
