// Stand-in for a renamed class of Guava: com.google.common.util.concurrent.ImmediateFuture.
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that is done from the start with the given value. */
public final class ImmediateValueFuture implements SyncResult {
    public static final ImmediateValueFuture NULL = new ImmediateValueFuture(null);

    public final Object value;

    public ImmediateValueFuture(Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        if (listener == null || executor == null) {
            throw new NullPointerException();
        }
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            // Like the other futures, a rejecting executor does not propagate.
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException();
        }
        return value;
    }

    @Override
    public String toString() {
        return super.toString() + "[status=SUCCESS, result=[" + value + "]]";
    }
}
