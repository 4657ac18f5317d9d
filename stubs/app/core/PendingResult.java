// Stand-in for a renamed class of AndroidX concurrent-futures / Guava: ResolvableFuture (a listenable future completed from outside).
package app.core;

public class PendingResult extends AbstractFuture {
    public PendingResult() {
    }
}
