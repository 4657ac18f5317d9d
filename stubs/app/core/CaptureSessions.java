// Stand-in for a renamed R8-merged static helper of CameraX futures (androidx.camera.core.impl.utils.futures.Futures):
// immediateFuture, transformAsync and propagateTransform.
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.function.Function;

public final class CaptureSessions {

    private CaptureSessions() {
    }

    /** A future already completed with the value. */
    public static ImmediateResult immediate(Object value) {
        return new ImmediateResult(0, value);
    }

    /**
     * A chain completed with what function makes of the input's value. The function is an
     * AsyncMapper (its future's outcome is taken over) or a plain Function. A failure of the input
     * or of the function fails the chain.
     */
    public static FutureChain transform(ListenableFuture input, Object function, Executor executor) {
        ProviderFuture output = new ProviderFuture();
        input.addListener(() -> {
            Object value;
            try {
                value = getDone(input);
            } catch (ExecutionException e) {
                output.setException(e.getCause() != null ? e.getCause() : e);
                return;
            } catch (CancellationException e) {
                output.cancel(false);
                return;
            }
            try {
                if (function instanceof AsyncMapper) {
                    SyncResult next = ((AsyncMapper) function).apply(value);
                    next.addListener(() -> copyOutcome(next, output), Runnable::run);
                } else if (function instanceof Function) {
                    output.set(((Function) function).apply(value));
                } else {
                    throw new IllegalArgumentException("Not a transform function: " + function);
                }
            } catch (Throwable t) {
                output.setException(t);
            }
        }, executor);
        return new FutureChain(output);
    }

    /**
     * Completes the completer with the outcome of the future once it is done. The flag says
     * whether cancelling is passed on; the stand-in completer has no cancel hook, so it only
     * documents the caller's intent.
     */
    public static void dispatch(boolean propagateCancel, ListenableFuture future, FutureCompleter completer, Executor executor) {
        future.addListener(() -> {
            try {
                completer.complete(getDone(future));
            } catch (ExecutionException e) {
                completer.setException(e.getCause() != null ? e.getCause() : e);
            } catch (CancellationException e) {
                completer.setException(e);
            }
        }, executor);
    }

    private static void copyOutcome(Future from, ProviderFuture to) {
        try {
            to.set(getDone(from));
        } catch (ExecutionException e) {
            to.setException(e.getCause() != null ? e.getCause() : e);
        } catch (CancellationException e) {
            to.cancel(false);
        }
    }

    /** The value of a done future, waiting through interrupts. */
    private static Object getDone(Future future) throws ExecutionException {
        return FutureGetter.get(future);
    }
}
