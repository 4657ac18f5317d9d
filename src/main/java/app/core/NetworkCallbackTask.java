/*
 * Runs one step of connectivity monitoring for the AppSettings it was built with; the step is
 * chosen by mode. Mode 1 starts monitoring: it notifies the tracker, posts a mode 2 task and
 * registers the shared callback for networks with the internet capability. Mode 2 checks the
 * network and schedules a mode 3 task five seconds later, which reports the timeout. Mode 0 stops
 * monitoring by unregistering the callback, clearing the handler and notifying the tracker. Any
 * other mode only checks the network.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.SystemClock;

public final class NetworkCallbackTask implements Runnable {

    public final int mode;
    public final AppSettings state;

    public NetworkCallbackTask(final AppSettings vmIn,
                               final int modeIn) {
        this.mode = modeIn;
        this.state = vmIn;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final AppSettings vm = this.state;
                final NetworkCallback callback = (NetworkCallback) vm.networkCallback;
                ((ConnectivityManager) vm.connectivityManager).unregisterNetworkCallback(callback);
                Handler handler = (Handler) vm.handler;
                // A null token removes every pending callback and message on this handler,
                // including queued mode 2 and mode 3 tasks, so no check or timeout fires after
                // stopping.
                handler.removeCallbacksAndMessages(null);
                ((TaggedHolder2) vm.tracker).onMonitoringStopped();
                break;
            }
            case 1: {
                final AppSettings vm = this.state;
                ((TaggedHolder2) vm.tracker).onMonitoringStarted();
                Handler handler = (Handler) vm.handler;
                AppSettings vm2 = this.state;
                Runnable task = new NetworkCallbackTask(vm2, 2);
                // The first check runs later on the handler's thread, not inside this call.
                handler.post(task);
                NetworkRequest.Builder builder =
                        new NetworkRequest.Builder();
                // NET_CAPABILITY_INTERNET
                int cap = 12;
                NetworkRequest request =
                        builder.addCapability(cap)
                                .build();
                final NetworkCallback callback = (NetworkCallback) vm.networkCallback;
                ((ConnectivityManager) vm.connectivityManager).registerNetworkCallback(request, callback);
                break;
            }
            case 2: {
                final AppSettings vm = this.state;
                vm.checkNetwork();
                Handler handler = (Handler) vm.handler;
                AppSettings vm2 = this.state;
                Runnable task = new NetworkCallbackTask(vm2, 3);
                // Posting under the shared token lets any removal for that token cancel the
                // pending timeout.
                final Object token = vm.token;
                long now = SystemClock.uptimeMillis();
                long delay = 5000L;
                // The deadline is on the uptime clock, so wall-clock changes do not move it and
                // deep sleep pauses it.
                long timeout = now + delay;
                handler.postAtTime(task,
                        token,
                        timeout);
                break;
            }
            case 3:
                this.state.onCheckTimeout();
                break;
            default:
                this.state.checkNetwork();
                break;
        }
    }
}
