// Stand-in for a renamed class of the dagger runtime in the Google libraries (SetFactory).
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Supplies a set made of the values of the individual providers plus every element of the
 * collection providers' values.
 */
public final class ProviderList implements Supplier {
    public static final int defaultCapacity = 0;
    public final List individualProviders;
    public final List collectionProviders;

    public ProviderList(List individualProviders, List collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Object get() {
        LinkedHashSet set = new LinkedHashSet();
        for (Object provider : individualProviders) {
            set.add(((Supplier) provider).get());
        }
        for (Object provider : collectionProviders) {
            Object value = ((Supplier) provider).get();
            if (value instanceof Collection) {
                set.addAll((Collection) value);
            } else {
                set.add(value);
            }
        }
        return java.util.Collections.unmodifiableSet(set);
    }
}
