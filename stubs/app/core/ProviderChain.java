// Stand-in for R8-merged dagger factories of the ads SDK (play-services-ads): the one built on a set of providers.
package app.core;

/**
 * Gives the set the provider list makes.
 */
public final class ProviderChain implements Supplier {
    public final ProviderList providers;
    public final int kind;

    public ProviderChain(ProviderList providers, int kind) {
        this.providers = providers;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this.providers.get();
    }
}
