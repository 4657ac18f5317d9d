package app.core;

/**
 * Told when a peer connection is established, to attach the video sinks of its tracks. It is
 * asked for the connection's statistics after the other phone's "hello" (PingResponseHandler
 * kind 1): their arrival means the connection is up.
 */
public interface StatsCallback extends StatsHolder {

    void attachVideoSinks(ConnectionEvent event);

    @Override
    default void reportConnectionStats(ResolutionPicker sample) {
        attachVideoSinks(null);
    }
}
