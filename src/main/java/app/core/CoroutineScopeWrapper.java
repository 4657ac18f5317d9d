/*
 * ScopeOwner that returns a fixed ScopeContext and prints it as
 * CoroutineScope(coroutineContext=...).
 */
package app.core;

public final class CoroutineScopeWrapper implements ScopeOwner {
    public final ScopeContext coroutineContext;

    public CoroutineScopeWrapper(ScopeContext scopeContext) {
        coroutineContext = scopeContext;
    }

    @Override // app.core.ScopeOwner
    public final ScopeContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Goes through the getter rather than the field, so the printed value is what
        // getCoroutineContext returns.
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }
}
