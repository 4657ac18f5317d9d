// Stand-in for a renamed R8-merged lambda class of the ads SDK (play-services-ads): a step of a future chain, selected by kind.
package app.core;

/**
 * Kind 14: a preloaded ad became available for the request of {@code target} (a TaggedHolder2).
 * The holder keeps the ad's component, the ad's forwarding listener is pointed at the component's
 * listener, and the ad is the result.
 */
public class PreloadedAdTransform implements ResultTransform {
    public final int kind;
    public final Object target;

    public PreloadedAdTransform(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        CachedAdResult cached = (CachedAdResult) input;
        ((TaggedHolder2) this.target).extra = cached.component;
        if (cached.component.listener() != null) {
            AdEventListener listener = cached.component.listener();
            cached.cachedAd.listener.delegate = (ForwardingAdListener) listener;
        }
        return cached.cachedAd;
    }
}
