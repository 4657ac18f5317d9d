// Stand-in for a renamed class of Guava: AbstractCatchingFuture.
package app.core;

import java.util.concurrent.ExecutionException;

/**
 * Listens on an input future and, when it fails with the given exception type, completes with the
 * fallback computed by {@link #exceptionally}; any other outcome is passed through.
 */
public abstract class CompletableBase extends AbstractFuture implements Runnable {
    public SyncResult inputFuture;
    public Class exceptionType;
    public Object fallback;

    public CompletableBase(SyncResult input, Class exceptionType, Object fallback) {
        this.inputFuture = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    /** Computes the replacement value for the failure. */
    public abstract Object exceptionally(Object fallback, Throwable failure) throws Exception;

    /** Completes this future with the replacement value. */
    public abstract void complete(Object value);

    @Override
    public final void run() {
        SyncResult input = this.inputFuture;
        Class type = this.exceptionType;
        Object fn = this.fallback;
        if (isCancelled() || input == null || type == null || fn == null) {
            return;
        }
        this.inputFuture = null;
        Object value = null;
        Throwable failure = null;
        try {
            value = input.get();
        } catch (ExecutionException e) {
            failure = e.getCause() != null ? e.getCause() : e;
        } catch (Throwable t) {
            failure = t;
        }
        if (failure == null) {
            set(value);
            return;
        }
        if (!type.isInstance(failure)) {
            setFuture(input);
            return;
        }
        try {
            Object replacement = exceptionally(fn, failure);
            this.exceptionType = null;
            this.fallback = null;
            complete(replacement);
        } catch (Throwable t) {
            setException(t);
        }
    }

    @Override
    public void afterDone() {
        SyncResult input = this.inputFuture;
        if (input != null && isCancelled()) {
            input.cancel(wasInterrupted());
        }
        this.inputFuture = null;
        this.exceptionType = null;
        this.fallback = null;
    }
}
