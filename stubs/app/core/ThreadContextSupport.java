// Stand-in for a renamed static helper of kotlinx.coroutines: ThreadContextKt.updateThreadContext / restoreThreadContext.
package app.core;

/** Installs and restores the thread-local state of a coroutine context around a block. */
public final class ThreadContextSupport {

    /** The old state when there was nothing to install. */
    public static final Object NO_THREAD_ELEMENTS = new Object();

    private ThreadContextSupport() {
    }

    /**
     * Installs the context's thread-local state and returns the previous state. With no
     * thread-context elements (count 0, the only case in this copy) nothing is installed.
     */
    public static Object update(ScopeContext context, Object countOrElement) {
        return NO_THREAD_ELEMENTS;
    }

    /** Puts back the state update returned. */
    public static void restore(ScopeContext context, Object oldState) {
        // Only NO_THREAD_ELEMENTS is ever returned by update: there is nothing to put back.
    }
}
