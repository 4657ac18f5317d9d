// Stand-in for a renamed dagger factory of the ads SDK (play-services-ads): combines a base supplier with a provider chain.
package app.core;

/** Supplies the base value and the chain, as a pair. */
public final class ScopedProvider implements Supplier {
    public final ContextSupplier base;
    public final ProviderChain chain;

    public ScopedProvider(ContextSupplier base, ProviderChain chain) {
        this.base = base;
        this.chain = chain;
    }

    @Override
    public Object get() {
        return new Object[]{base.get(), chain};
    }
}
