package app.core;

/**
 * Runs once an event log entry written for a push message is stored: it releases the hold that
 * the message handler took on its {@link PendingWork} before submitting the entry, so the push
 * work finishes only after its log entries are written. The kind only tells the call sites apart.
 */
public final class WorkReleaseCommand extends CommandBase {
    public final PendingWork work;
    public final int kind;

    public WorkReleaseCommand(PendingWork work, int kind) {
        this.work = work;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.work.release();
    }
}
