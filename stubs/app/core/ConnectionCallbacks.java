// Stand-in for a renamed interface of Play services base (play-services-base): GoogleApiClient.ConnectionCallbacks.
package app.core;

/** Told when a Play services client connects or its connection is suspended. */
public interface ConnectionCallbacks {
    void onConnected(EventPayload connectionHint);

    void onConnectionSuspended(int cause);

    /** Sent after connecting, when the implementation talks to the service first; nothing by default. */
    default void sendHandshake() {
    }
}
