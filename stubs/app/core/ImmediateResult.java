// Stand-in for a renamed class of the bundled CameraX/Guava futures (ImmediateFuture): an already finished future.
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A future that is done from the start. Kind 0 holds a value; kind 1 holds a failure, which get()
 * throws wrapped in an ExecutionException.
 */
public final class ImmediateResult implements SyncResult {
    public final int kind;
    public final Object value;

    public ImmediateResult(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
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
    public Object get() throws ExecutionException {
        if (kind == 1) {
            throw new ExecutionException((Throwable) value);
        }
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }

    @Override
    public String toString() {
        return super.toString() + (kind == 1 ? "[status=FAILURE, cause=[" + value + "]]" : "[status=SUCCESS, result=[" + value + "]]");
    }
}
