// Stand-in for a renamed interface of the ads SDK (play-services-ads): looks up a provider by policy and name.
package app.core;

/** Finds the provider named providerName under policy; null when there is none. */
public interface ProviderLookup {
    Provider lookup(int policy, String providerName);
}
