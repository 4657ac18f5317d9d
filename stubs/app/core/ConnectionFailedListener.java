// Stand-in for a renamed interface of Play services base (play-services-base): OnConnectionFailedListener.
package app.core;

/** Told when a Play services client could not connect; nothing by default. */
public interface ConnectionFailedListener {
    default void onConnectionFailed(EventPayload result) {
    }
}
