// Stand-in for a class of WorkManager 2.9 that the WorkManager 2.8 on the class path lacks: the awaitClose block of
// androidx.work.impl.constraints.NetworkRequestConstraintController.track.
package app.core;

import android.net.ConnectivityManager;

/** Run when the producer closes: unregisters the network callback that fed it. */
public final class NetworkCallbackRelease implements NullaryFunction {
    /** The log tag of WorkManager's constraint tracking. */
    private static final String TAG = Logger3.tagWithPrefix("WorkConstraintsTracker");

    public final ConnectivityManager connectivityManager;
    public final ConnectivityManager.NetworkCallback networkCallback;

    public NetworkCallbackRelease(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        this.connectivityManager = connectivityManager;
        this.networkCallback = networkCallback;
    }

    @Override
    public Object invoke() {
        Logger3.get().debug(TAG, "NetworkRequestConstraintController unregister callback");
        connectivityManager.unregisterNetworkCallback(networkCallback);
        return SurfaceResult.INSTANCE;
    }
}
