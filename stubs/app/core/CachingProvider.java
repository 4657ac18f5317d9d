// Stand-in for R8-merged dagger factories of the ads SDK (play-services-ads) with three dependencies, computed once. Not rebuilt.
package app.core;

/** Supplies the values of its three dependencies, read on the first call and kept. */
public final class CachingProvider implements Supplier {
    public final Object[] dependencies;
    public final int kind;
    private Object[] cached;

    public CachingProvider(Object first, Object second, Object third, int kind) {
        this.dependencies = new Object[]{first, second, third};
        this.kind = kind;
    }

    @Override
    public synchronized Object get() {
        if (cached == null) {
            Object[] values = new Object[dependencies.length];
            for (int i = 0; i < values.length; i++) {
                Object dependency = dependencies[i];
                values[i] = dependency instanceof Supplier ? ((Supplier) dependency).get() : dependency;
            }
            cached = values;
        }
        return cached;
    }
}
