// Stand-in for a renamed class of kotlinx.coroutines: Dispatchers (its Default dispatcher).
package app.core;

/** The standard coroutine dispatchers. */
public final class Dispatchers {

    /** The dispatcher for CPU-bound work. */
    public static final Object Default = kotlinx.coroutines.Dispatchers.getDefault();

    private Dispatchers() {
    }
}
