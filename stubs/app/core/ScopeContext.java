// Stand-in for a renamed class of the Kotlin stdlib: kotlin.coroutines.CoroutineContext.
package app.core;

/** An indexed set of context elements, looked up by key. */
public interface ScopeContext extends ak {
    /** The element stored under the key, or null. */
    Object get(Object key);

    /** This context with the other one's elements added (the other one wins on lookup). */
    default ScopeContext plus(Object other) {
        if (other == null) {
            return this;
        }
        final ScopeContext left = this;
        final Object right = other;
        return new ScopeContext() {
            @Override
            public Object get(Object key) {
                Object found = right instanceof ScopeContext ? ((ScopeContext) right).get(key) : null;
                return found != null ? found : left.get(key);
            }

            @Override
            public String toString() {
                return "[" + left + ", " + right + "]";
            }
        };
    }
}
