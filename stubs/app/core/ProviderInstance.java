// Stand-in for a renamed class of the ads SDK (play-services-ads): a value made by a provider factory, with the variant that made it.
package app.core;

/** A provided value and the variant (0 or 1) of the factory that made it. */
public final class ProviderInstance {
    public final Object value;
    public final int variant;

    public ProviderInstance(Object value, int variant) {
        this.value = value;
        this.variant = variant;
    }
}
