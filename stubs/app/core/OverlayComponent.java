// Stand-in for a renamed class of the ads SDK (play-services-ads): the component built for an ad overlay (its view provider and result).
package app.core;

/** The overlay component: gives the overlay view and the result to return. */
public class OverlayComponent {
    public Supplier provider;
    public Object resultValue;

    public final Object result() {
        return this.resultValue;
    }
}
