// Stand-in for a renamed class of the Kotlin stdlib: kotlin.coroutines.CoroutineContext.
package app.core;

/** An indexed set of context elements, looked up by key. */
public interface ScopeContext {
    /** The element stored under the key, or null. */
    Object get(Object key);
}
