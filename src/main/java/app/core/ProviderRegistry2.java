/*
 * Lookup contract that returns a ServiceProvider for a class, with a separate existence check.
 */
package app.core;

public interface ProviderRegistry2 {
    ServiceProvider getProvider(final Class p0);

    boolean hasProvider(final Class p0);
}
