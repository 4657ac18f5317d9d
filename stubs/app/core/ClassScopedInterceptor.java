// Stand-in for a renamed class of kotlin-stdlib as the bundled Firebase sessions copy uses it: a property
// reference (PropertyReference1Impl) whose owner is the declaring class.
package app.core;

/** Property reference of a property declared in owner. */
public final class ClassScopedInterceptor implements Interceptor {
    public final Class<?> owner;

    public ClassScopedInterceptor(Class<?> owner) {
        this.owner = owner;
    }
}
