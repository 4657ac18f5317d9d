package app.core;

/**
 * Kind 10: tells a share request that its server call is over (whatever the outcome) by running
 * the request's completion action.
 */
public final class ShareRunnable implements Runnable {
    public final ShareTask task;
    public final int kind;

    public ShareRunnable(ShareTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.task.onDone != null) {
            this.task.onDone.run();
        }
    }
}
