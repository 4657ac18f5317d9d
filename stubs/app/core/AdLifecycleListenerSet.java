// Stand-in for a renamed class of the ads SDK (play-services-ads): the listener set of an ad's lifecycle events.
package app.core;

import java.util.Set;

/** The listeners of an ad's lifecycle events. */
public class AdLifecycleListenerSet extends BaseSetPresenter {
    public AdLifecycleListenerSet(Set listeners) {
        super(listeners);
    }
}
