// Stand-in for a renamed static helper of Guava: Futures.immediateFuture.
package app.core;

/** Already-completed futures. */
public final class FutureHelpers {

    private FutureHelpers() {
    }

    /** A future that is already done with the value. */
    public static SyncResult immediate(Object value) {
        PendingResult result = new PendingResult();
        result.set(value);
        return result;
    }
}
