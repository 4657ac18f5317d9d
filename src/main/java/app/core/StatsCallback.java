package app.core;

/** Told when a peer connection is established, to attach the video sinks of its tracks. */
public interface StatsCallback {

    void attachVideoSinks(ConnectionEvent event);
}
