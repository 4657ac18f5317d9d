package app.core;

import android.net.Network;
import android.os.Handler;

/**
 * Network callback of the connectivity monitor of the REST API service (kind 1): every change of
 * the default network makes the monitor check again on its own thread.
 */
public class ConnectivityCallback extends NetworkCallback {
    /** Kind of {@link NetworkCallbackTask} that checks the network now. */
    public static final int TASK_CHECK = 4;

    public final int kind;
    public final AppSettings monitor;

    public ConnectivityCallback(int kind, AppSettings monitor) {
        this.kind = kind;
        this.monitor = monitor;
    }

    private void recheck() {
        ((Handler) this.monitor.handler).post(new NetworkCallbackTask(this.monitor, TASK_CHECK));
    }

    @Override
    public void onAvailable(Network network) {
        recheck();
    }

    @Override
    public void onLost(Network network) {
        recheck();
    }
}
