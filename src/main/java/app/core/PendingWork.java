package app.core;

/**
 * Counts the asynchronous steps still running for one incoming push message. Each step acquires
 * before it starts and releases when done; when the count drops back to zero the finish action
 * runs once (for example completing the message task so the service may stop).
 */
public final class PendingWork extends ActionTarget implements TaskCompletion {
    private final Runnable onFinished;
    private int count;
    private boolean finished;

    public PendingWork(Runnable onFinished) {
        this.onFinished = onFinished;
        // As a completion (ActionConsumer), the awaited step is done: one release.
        this.action = this::release;
    }

    public synchronized void acquire() {
        if (finished) {
            throw new IllegalStateException("Work already finished");
        }
        count++;
    }

    public void release() {
        boolean done;
        synchronized (this) {
            if (count <= 0) {
                throw new IllegalStateException("release() without acquire()");
            }
            count--;
            done = count == 0 && !finished;
            if (done) {
                finished = true;
            }
        }
        if (done && onFinished != null) {
            onFinished.run();
        }
    }

    /** As a completion (TaskCompletion): the awaited step is done, one release. */
    @Override
    public void complete() {
        release();
    }

    public synchronized int pending() {
        return count;
    }
}
