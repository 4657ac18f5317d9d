package app.core;

/**
 * A task a foreground service hands to its helpers to run when their work is done. Kind 0 shows
 * the service's notification again, so it reflects the new state.
 */
public final class ServiceTask implements Runnable {
    public final AppContext service;
    public final int kind;

    public ServiceTask(AppContext service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.service.updateNotification();
        }
    }
}
