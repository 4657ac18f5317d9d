// Stand-in for a renamed class of the ads SDK (play-services-ads): one of the listener sets of an ad (its leave app listeners).
package app.core;

import java.util.Set;

/** The listeners of one kind of ad event. */
public class LeaveAppListenerSet extends BaseSetPresenter {
    public LeaveAppListenerSet(Set listeners) {
        super(listeners);
    }
}
