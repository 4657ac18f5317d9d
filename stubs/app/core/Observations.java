// Stand-in for a renamed static helper of Compose runtime: Snapshot.observe(readObserver, null, block).
package app.core;

/** Runs a block while reads of snapshot state are reported to an observer. */
public final class Observations {

    private Observations() {
    }

    /**
     * Runs the block. This copy has no snapshot state objects that report reads, so the read
     * observer is never called.
     */
    public static Object observe(Object readObserver, NullaryFunction block) {
        return block.invoke();
    }
}
