// Stand-in for a renamed holder of kotlinx.coroutines (Dispatchers.Default) as a context element reads it.
package app.core;

public final class DispatcherRegistry {
    /** The default dispatcher handle. */
    public static final DispatcherHandle DEFAULT = new DispatcherHandle() {
        @Override
        public String toString() {
            return "Dispatchers.Default";
        }
    };

    private DispatcherRegistry() {
    }
}
