// Stand-in for a renamed class of the Kotlin stdlib: kotlin.coroutines.AbstractCoroutineContextElement (base of jobs).
package app.core;

/** A context element stored under its key. */
public abstract class AbstractJob implements ScopeContext {
    public final CoroutineKey key;

    public AbstractJob(CoroutineKey key) {
        this.key = key;
    }

    public CoroutineKey getKey() {
        return key;
    }

    @Override
    public Object get(Object key) {
        return key == this.key ? this : null;
    }
}
