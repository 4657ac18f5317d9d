// Stand-in for a renamed class of kotlin-stdlib: EmptyCoroutineContext.
package app.core;

/**
 * The context with no elements.
 */
public final class EmptyScopeContext implements ScopeContext {
    public static final EmptyScopeContext INSTANCE = new EmptyScopeContext();

    private EmptyScopeContext() {
    }

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
