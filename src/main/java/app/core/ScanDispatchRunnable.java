package app.core;

/**
 * A timer of the BLE scan state machine, posted on the scan handler with the manager's token. When
 * it fires it feeds one event to the state machine, the same way DispatchRunnable3 does for the
 * advertiser: kind 0 (5 s retry) puts the machine back to state 0 and sends event 0 (initialise),
 * kind 1 (10 min scan limit) sends event 10, which stops scanning, and kind 2 (10 s restart delay)
 * sends event 4.
 */
public final class ScanDispatchRunnable implements Runnable {
    public final BleScanManager manager;
    public final int kind;

    public ScanDispatchRunnable(BleScanManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.manager.setStatus(0);
                new BleTask(this.manager, 0, 1).run();
                return;
            case 1:
                new BleTask(this.manager, 10, 1).run();
                return;
            default:
                new BleTask(this.manager, 4, 1).run();
                return;
        }
    }
}
