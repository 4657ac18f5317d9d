// Stand-in for a renamed class of Compose runtime: CompositionScopedCoroutineScopeCanceller.
package app.core;

/**
 * Remembers the coroutine scope made for a composition slot.
 */
public final class ScopeHolder {
    public final CoroutineScopeWrapper scope;

    public ScopeHolder(CoroutineScopeWrapper scope) {
        this.scope = scope;
    }
}
