/*
 * Applies one state transition to a ServiceHost while holding its lock. It compares the pending
 * and target modes and turns the result into listener calls, binder transactions and possibly a
 * service stop. started becomes true on the first run that targets mode 1 on an unstarted host. A
 * RemoteException from any remote call is logged and skips the remaining steps.
 */
package app.core;

import android.os.Parcel;
import android.os.RemoteException;

public final class StateUpdateTask implements Runnable {
    public final ServiceHost owner;
    public final int pendingState;
    public final int targetMode;
    public final boolean enabledFlag;
    public final boolean visibleFlag;

    public StateUpdateTask(ServiceHost owner, int pendingState, int targetMode, boolean enabledFlag, boolean visibleFlag) {
        this.owner = owner;
        this.pendingState = pendingState;
        this.targetMode = targetMode;
        this.enabledFlag = enabledFlag;
        this.visibleFlag = visibleFlag;
    }

    @Override
    public void run() {
        ServiceHost host = this.owner;
        int pending = this.pendingState;
        int mode = this.targetMode;
        // The booleans become 0 or 1 so the last step can compare them and write the visible value
        // into the parcel.
        int enabled = this.enabledFlag ? 1 : 0;
        int visible = this.visibleFlag ? 1 : 0;

        // Holding host.lock for the whole run makes reading and setting started atomic with the
        // callbacks, relative to other code using that lock.
        synchronized (host.lock) {
            boolean wasStarted = host.started;
            int startNow = 1;
            // startNow stays 1 only when an unstarted host is asked for mode 1. Example:
            // started=false and mode=1 give 1; started=true and mode=1 give 0.
            if (!wasStarted && mode == 1) {
                mode = 1;
            } else {
                startNow = 0;
            }

            // At most one of the three flags is set, and only when pending differs from mode.
            // Example: pending=1 and mode=3 set only stopService.
            boolean modeChanged = pending != mode;
            int stopAndStart = modeChanged && mode == 1 ? 1 : 0;
            int stopForeground = modeChanged && mode == 2 ? 1 : 0;
            int stopService = modeChanged && mode == 3 ? 1 : 0;
            host.started |= startNow != 0;

            try {
                if (startNow != 0) {
                    // host.remote serves as both a RemoteListener and a BinderBase, so one object
                    // receives both callbacks and transactions. Each step does nothing when it is
                    // null.
                    RemoteListener listener = host.remote;

                    if (listener != null) {
                        listener.onStart();
                    }
                }

                if (stopAndStart != 0) {
                    BinderBase binder = host.remote;

                    if (binder != null) {
                        binder.transact(binder.obtainParcel(), 2);
                    }
                }

                if (stopForeground != 0) {
                    RemoteListener listener = host.remote;

                    if (listener != null) {
                        listener.onStop();
                    }
                }

                if (stopService != 0) {
                    RemoteListener listener = host.remote;

                    if (listener != null) {
                        listener.onDestroy();
                    }

                    // stopSelf runs even when no remote is attached.
                    host.service.stopSelf();
                }

                // Transaction 5, carrying the visible flag, is sent only when the enabled and
                // visible flags differ.
                if (enabled != visible) {
                    BinderBase binder = host.remote;

                    if (binder != null) {
                        Parcel parcel = binder.obtainParcel();
                        ClassLoader classLoader = ParcelHelper.loader;
                        parcel.writeInt(visible);
                        binder.transact(parcel, 5);
                    }
                }
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
    }
}
