// Stand-in for a renamed static helper of Guava (Uninterruptibles.getUninterruptibly).
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Waits for futures without giving up on interrupts. */
public final class FutureGetter {

    private FutureGetter() {
    }

    /** The future's value, waiting through interrupts (the interrupt status is restored). */
    public static Object get(Future<?> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
