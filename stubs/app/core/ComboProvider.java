// Stand-in for R8-merged dagger factories of the ads SDK (play-services-ads) with five dependencies. Not rebuilt.
package app.core;

/** Supplies the current values of its five dependencies (suppliers are asked, other objects passed as they are). */
public final class ComboProvider implements Supplier {
    public final Object[] dependencies;
    public final int kind;

    public ComboProvider(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.dependencies = new Object[]{first, second, third, fourth, fifth};
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object[] values = new Object[dependencies.length];
        for (int i = 0; i < values.length; i++) {
            Object dependency = dependencies[i];
            values[i] = dependency instanceof Supplier ? ((Supplier) dependency).get() : dependency;
        }
        return values;
    }
}
