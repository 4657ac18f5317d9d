// Stand-in for a renamed interface of Firebase (firebase-common): HeartBeatInfo, the source of the heartbeat header.
package app.core;

/** Gives the heartbeat state sent with Firebase requests. */
public interface HeartbeatSource {
}
