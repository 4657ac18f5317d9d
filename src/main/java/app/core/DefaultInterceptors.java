/*
 * Holds a one-element interceptor array scoped to this class, built once at class load.
 */
package app.core;

public final class DefaultInterceptors {
    public static final Interceptor[] interceptors;

    static {
        ClassScopedInterceptor interceptor = new ClassScopedInterceptor(DefaultInterceptors.class);
        // Dereferences Reflection.factory, so class initialization throws if it is null.
        Reflection.factory.getClass();
        interceptors = new Interceptor[]{interceptor};
    }
}
