// Stand-in for a renamed class of kotlinx.coroutines: JobCancellationException.
package app.core;

import java.util.concurrent.CancellationException;

/** Thrown into a job's children when the job is cancelled; remembers the job. */
public final class JobCancelledException extends CancellationException {
    public final transient Object job;

    public JobCancelledException(String message, Throwable cause, Object job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "; job=" + job;
    }
}
