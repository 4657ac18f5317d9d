// Stand-in for a renamed static helper of ExoPlayer (AsynchronousMediaCodecBufferEnqueuer.setPendingRuntimeException).
package app.core;

import java.util.concurrent.atomic.AtomicReference;

/** Keeps the first error of the codec thread until the caller's thread checks for it. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    /** Stores the error unless an earlier one is still pending. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void report(AtomicReference pending, RuntimeException error) {
        pending.compareAndSet(null, error);
    }
}
