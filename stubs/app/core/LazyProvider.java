// Stand-in for R8-merged dagger factories of the ads SDK (play-services-ads) with three dependencies. Not rebuilt.
package app.core;

/**
 * Gives the values of its dependencies (a Supplier's value, anything else as it is); kind names
 * the factory it stands for.
 */
public class LazyProvider implements Supplier {
    public final Object[] dependencies;
    public final int kind;

    public LazyProvider(Object first, Object second, Object third, int kind) {
        this(kind, first, second, third);
    }

    /** A factory of any number of dependencies (the one- and two-dependency factories). */
    protected LazyProvider(int kind, Object... dependencies) {
        this.dependencies = dependencies;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object[] values = new Object[dependencies.length];
        for (int i = 0; i < values.length; i++) {
            Object dependency = dependencies[i];
            values[i] = dependency instanceof Supplier ? ((Supplier) dependency).get() : dependency;
        }
        return values.length == 1 ? values[0] : values;
    }
}
