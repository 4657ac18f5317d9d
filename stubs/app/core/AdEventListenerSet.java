// Stand-in for a renamed class of the ads SDK (play-services-ads): one of the listener sets of an ad (its ad event listeners).
package app.core;

import java.util.Set;

/** The listeners of one kind of ad event. */
public class AdEventListenerSet extends BaseSetPresenter {
    public AdEventListenerSet(Set listeners) {
        super(listeners);
    }
}
