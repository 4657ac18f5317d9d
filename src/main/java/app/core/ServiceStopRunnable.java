/*
 * Runs one of two actions on the service reached through a call session's notifier, holding the
 * session's lock. Tag 0 records startId as the peer count. Any other tag asks the service to stop
 * for that startId. Each action refreshes the service state afterwards, and neither does anything
 * while the notifier is null.
 */
package app.core;

public final class ServiceStopRunnable implements Runnable {
    public final int startId;
    public final CallSession service;
    public final int tag;

    public ServiceStopRunnable(CallSession callSession, int i, int i2) {
        this.tag = i2;
        this.service = callSession;
        this.startId = i;
    }

    private final void setStartId() {
        CallSession callSession = this.service;
        int i = this.startId;
        synchronized (callSession.lock) {
            NearbyNotifierState nearbyNotifierState = callSession.notifier;
            if (nearbyNotifierState != null) {
                WifiDirectService callService = (WifiDirectService) nearbyNotifierState.target;
                callService.peerCount = i;
                callService.updateState();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                setStartId();
                return;
            default:
                CallSession callSession = this.service;
                int i = this.startId;
                synchronized (callSession.lock) {
                    NearbyNotifierState nearbyNotifierState = callSession.notifier;
                    if (nearbyNotifierState != null) {
                        WifiDirectService callService = (WifiDirectService) nearbyNotifierState.target;
                        // stopSelfResult returns false when startId is not the most recent start,
                        // so the stop count and the state refresh happen only when the stop
                        // request is accepted.
                        if (callService.stopSelfResult(i)) {
                            int serviceId = WifiDirectService.FLAG_NONE;
                            callService.stopCount += 1L;
                            callService.updateState();
                        }
                    }
                }
                return;
        }
    }
}
