// Stand-in for an R8-merged lambda of the bundled CameraX / androidx.concurrent (an AsyncFunction that
// continues a future chain with the future its wrapped function returns).
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class AsyncFunctionAdapter implements AsyncMapper {
    public final int kind;
    public final TaggedFunction function;

    public AsyncFunctionAdapter(int kind, TaggedFunction function) {
        this.kind = kind;
        this.function = function;
    }

    /** The future the function returns; another ListenableFuture is followed by one of ours. */
    @Override
    public SyncResult apply(Object input) {
        Object next = this.function.apply(input);
        if (next == null || next instanceof SyncResult) {
            return (SyncResult) next;
        }
        ListenableFuture future = (ListenableFuture) next;
        FutureCore result = new FutureCore() {
        };
        future.addListener(() -> {
            try {
                result.set(future.get());
            } catch (ExecutionException e) {
                result.setException(e.getCause() != null ? e.getCause() : e);
            } catch (CancellationException e) {
                result.cancel(false);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                result.setException(e);
            }
        }, Runnable::run);
        return result;
    }
}
