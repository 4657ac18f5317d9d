// Stand-in for a renamed class of the ads SDK (play-services-ads): a provider wrapped with the transform applied to what it gives.
package app.core;

/** A provider (or provider entry) and the transform of its values. */
public final class WrappedProvider extends Provider {
    public final Object source;
    public final Transform transform;

    public WrappedProvider(Object source, Transform transform) {
        super(null, null);
        this.source = source;
        this.transform = transform;
    }
}
