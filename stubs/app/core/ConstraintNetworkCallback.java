// Stand-in for a class of WorkManager 2.9 that the WorkManager 2.8 on the class path lacks: the network callback of
// androidx.work.impl.constraints.NetworkRequestConstraintController.track.
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Reports the network request constraint into the producer: met when the network's capabilities
 * arrive, not met (stop reason 7, connectivity) when it is lost. Either callback first cancels the
 * timeout job, so the timeout's "not met" is not sent after a real answer.
 */
public final class ConstraintNetworkCallback extends ConnectivityManager.NetworkCallback {
    /** Stop reason of WorkInfo: the connectivity constraint is not met. */
    public static final int STOP_REASON_CONSTRAINT_CONNECTIVITY = 7;
    /** The log tag of WorkManager's constraint tracking. */
    private static final String TAG = Logger3.tagWithPrefix("WorkConstraintsTracker");

    public final Object job;
    public final ProducerHandle scope;

    public ConstraintNetworkCallback(Object job, ProducerHandle scope) {
        this.job = job;
        this.scope = scope;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        cancelTimeout();
        Logger3.get().debug(TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback");
        scope.trySend(ConstraintsState.ConstraintsMet.INSTANCE);
    }

    @Override
    public void onLost(Network network) {
        cancelTimeout();
        Logger3.get().debug(TAG, "NetworkRequestConstraintController onLost callback");
        scope.trySend(new ConstraintsState.ConstraintsNotMet(STOP_REASON_CONSTRAINT_CONNECTIVITY));
    }

    private void cancelTimeout() {
        if (job instanceof kotlinx.coroutines.Job) {
            ((kotlinx.coroutines.Job) job).cancel(null);
        }
    }
}
