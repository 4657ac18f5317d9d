// Stand-in for a renamed static helper of kotlinx.coroutines: ThreadContextKt.threadContextElements.
package app.core;

/** Counts the thread-context elements of a coroutine context. */
public final class ThreadContextUtils {

    private ThreadContextUtils() {
    }

    /**
     * The number of thread-context elements in the context (or the single element). No element
     * type of this copy installs thread-local state, so the count is 0.
     */
    public static Object threadContextOf(ScopeContext context) {
        return 0;
    }
}
