// Stand-in for R8-merged dagger factories of the ads SDK (play-services-ads) with one dependency. Not rebuilt.
package app.core;

/**
 * Gives the values of its dependencies (a Supplier's value, anything else as it is); kind names
 * the factory it stands for.
 */
public final class SingleProvider implements Supplier {
    public final Object[] dependencies;
    public final int kind;

    public SingleProvider(Object first, int kind) {
        this.dependencies = new Object[]{first};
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
