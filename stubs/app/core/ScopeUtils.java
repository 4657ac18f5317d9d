// Stand-in for a renamed static helper of kotlinx.coroutines: CoroutineScope(context).
package app.core;

public final class ScopeUtils {

    private ScopeUtils() {
    }

    /** A scope over the context. */
    public static CoroutineScopeWrapper scopeOf(ScopeContext context) {
        return ScopeFactory.create(context);
    }
}
