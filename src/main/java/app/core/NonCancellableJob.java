/*
 * A job that is always active and can never be cancelled or completed. cancel does nothing, start
 * reports false and there is no parent. Child and completion registrations return the shared no-op
 * handle, so no handler ever runs. One shared instance is built with an empty key.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractJob implements Job {
    public static final NonCancellableJob instance = new NonCancellableJob(StartActivityContract.EMPTY);

    public NonCancellableJob(CoroutineKey key) {
        super(key);
    }

    @Override
    public final void cancel(CancellationException cause) {
    }

    @Override
    public final ChildHandle attachChild(ChildJob child) {
        return NoOpHandle.INSTANCE;
    }

    /**
     * There is never a cancellation to report, so asking for its cause fails with
     * IllegalStateException.
     */
    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final Job getParent() {
        return null;
    }

    @Override
    public final Releasable invokeOnCompletion(ComposeSource handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final Releasable invokeOnCompletionHandle(boolean onCancelling, boolean invokeImmediately, ComposeSource handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    /**
     * Returns false because the job is already active and there is nothing to start.
     */
    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}
