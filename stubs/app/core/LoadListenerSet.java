// Stand-in for a renamed class of the ads SDK (play-services-ads): one of the listener sets of an ad (its load listeners).
package app.core;

import java.util.Set;

/** The listeners of one kind of ad event. */
public class LoadListenerSet extends BaseSetPresenter {
    public LoadListenerSet(Set listeners) {
        super(listeners);
    }
}
