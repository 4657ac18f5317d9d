/*
 * Resolves a provider by name. The primary map is tried first for any policy. After a miss, the
 * policy decides whether a fallback lookup or the other maps are tried, and a found provider is
 * returned inside a WrappedProvider with a Transform.
 */
package app.core;

import java.util.Map;

public final class ProviderRegistry implements ProviderLookup {
    public final ContextSupplier fallbackSupplier;
    public final Map providersByName;
    public final ProviderConfig config;
    public final Map secondaryProviders;
    public final Map vlMap;

    public ProviderRegistry(Map<String, Provider> primaryProviders, Map<String, Provider> secondaryProviders, Map<String, ProviderEntry> vlProviders, ContextSupplier fallbackSupplier, ProviderConfig config) {
        this.providersByName = primaryProviders;
        this.secondaryProviders = secondaryProviders;
        this.vlMap = vlProviders;
        this.fallbackSupplier = fallbackSupplier;
        this.config = config;
    }

    @Override // app.core.ProviderLookup
    public final Provider lookup(int policy, String providerName) {
        Provider provider = (Provider) this.providersByName.get(providerName);
        if (provider != null) {
            return provider;
        }
        // Policy 4 tries vlMap (Transform 7) and then secondaryProviders (Transform 8); policy 1
        // goes to the fallback, and every other policy returns null after a primary miss.
        if (policy != 1) {
            if (policy != 4) {
                return null;
            }
            ProviderEntry providerEntry = (ProviderEntry) this.vlMap.get(providerName);
            if (providerEntry != null) {
                return new WrappedProvider(providerEntry, new Transform(7));
            }
            Provider secondaryProvider = (Provider) this.secondaryProviders.get(providerName);
            if (secondaryProvider == null) {
                return null;
            }
            return new WrappedProvider(secondaryProvider, new Transform(8));
        } else if (this.config.fallback == null || (provider = ((ProviderLookup) this.fallbackSupplier.get()).lookup(policy, providerName)) == null) {
            return null;
        } else {
            return new WrappedProvider(provider, new Transform(8));
        }
    }
}
