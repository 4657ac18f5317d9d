/*
 * Holds a one-element interceptor array, a ClassScopedInterceptor for this class, built when the
 * class loads.
 */
package app.core;

public final class ServiceRegistry
{
    public static final Interceptor[] PROVIDERS;

    static
    {
        ClassScopedInterceptor provider = new ClassScopedInterceptor(ServiceRegistry.class);
        ReflectionSupport.factory.getClass();
        PROVIDERS = new Interceptor[] { provider };
    }
}
