// Stand-in for a renamed R8-merged Runnable of the ads SDK (play-services-ads): kind 3 looks up the method a
// lazy reflective call needs and releases the callers waiting for it.
package app.core;

import java.lang.reflect.Method;

public final class LookupTask implements Runnable {
    public final int kind;
    public final Object target;

    public LookupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Resolves signature (a class name) and methodName with the parameter types as given; names
     * that are stored encoded are not decoded here and simply resolve to nothing. Waiters are
     * released either way.
     */
    @Override
    public void run() {
        if (this.kind != 3) {
            return;
        }
        LazyMethodLookup lookup = (LazyMethodLookup) this.target;
        try {
            Class<?> type = Class.forName(lookup.signature, true, LookupTask.class.getClassLoader());
            Method method = type.getMethod(lookup.methodName, lookup.parameterTypes);
            lookup.cachedMethod = method;
        } catch (ClassNotFoundException | NoSuchMethodException | RuntimeException | LinkageError e) {
            lookup.cachedMethod = null;
        } finally {
            lookup.ready.countDown();
        }
    }
}
