// Stand-in for a renamed class of kotlinx.coroutines: JobImpl (a child job of a parent).
package app.core;

import java.util.concurrent.CancellationException;

/** A job that belongs to a parent job and ends when cancelled or completed. */
public class ChildJob implements ScopeContext {
    public final Object parent;
    private volatile boolean active = true;
    private volatile boolean cancelled;
    private volatile CancellationException cause;

    public ChildJob(Object parent) {
        this.parent = parent;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel(CancellationException cause) {
        if (!active) {
            return;
        }
        this.cause = cause != null ? cause : new CancellationException("Job was cancelled");
        this.cancelled = true;
        this.active = false;
    }

    public boolean complete() {
        if (!active) {
            return false;
        }
        active = false;
        return true;
    }

    public CancellationException getCancellationException() {
        if (active) {
            throw new IllegalStateException("Job is still active");
        }
        return cause != null ? cause : new CancellationException("Job has completed normally");
    }

    @Override
    public Object get(Object key) {
        return key == ChildJob.class ? this : null;
    }
}
