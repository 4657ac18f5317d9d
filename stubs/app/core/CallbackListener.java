// Stand-in for a renamed interface merged by the shrinker into Dispatcher2: told when a server connection
// attempt ends, and (as a Guava FutureCallback) when a future succeeds or fails. Each has a do-nothing default.
package app.core;

public interface CallbackListener {

    default void onConnectionChanged(ConnectionEvent event) {
    }

    default void onSuccess(Object result) {
    }

    default void onFailure(Throwable error) {
    }
}
