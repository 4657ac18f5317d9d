// Stand-in for a renamed class of the Kotlin stdlib: ContinuationInterceptor.Key.
package app.core;

/** The context key of the dispatcher (continuation interceptor). */
public final class InterceptorKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();

    private InterceptorKey() {
    }
}
