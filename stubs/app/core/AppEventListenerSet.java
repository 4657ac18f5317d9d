// Stand-in for a renamed class of the ads SDK (play-services-ads): one of the listener sets of an ad (its app event listeners).
package app.core;

import java.util.Set;

/** The listeners of one kind of ad event. */
public class AppEventListenerSet extends BaseSetPresenter {
    public AppEventListenerSet(Set listeners) {
        super(listeners);
    }
}
