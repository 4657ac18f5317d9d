// Stand-in for a renamed class of kotlinx.coroutines: CoroutineScope.
package app.core;

/** Something that owns a coroutine context. */
public interface ScopeOwner {
    ScopeContext getCoroutineContext();

    /** Same as getCoroutineContext(). */
    default ScopeContext getScopeContext() {
        return getCoroutineContext();
    }
}
