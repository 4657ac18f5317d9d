// Stand-in for a renamed interface of Google Play services (play-services-basement): BaseGmsClient's
// BaseConnectionCallbacks, as the merged TypedWrapper implements it.
package app.core;

public interface ClientConnectionCallbacks {

    void onConnected();

    void onConnectionSuspended(int cause);
}
