// Stand-in for a renamed static helper of kotlinx.coroutines: CoroutineScope(context).
package app.core;

/** Creates coroutine scopes. */
public final class ScopeFactory {

    private ScopeFactory() {
    }

    /** A scope over the context. */
    public static CoroutineScopeWrapper create(ScopeContext context) {
        return new CoroutineScopeWrapper(context);
    }
}
