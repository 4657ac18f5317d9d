// Stand-in for a renamed class of the ads SDK (play-services-ads): one of the listener sets of an ad (its feedback listeners).
package app.core;

import java.util.Set;

/** The listeners of one kind of ad event. */
public class FeedbackListenerSet extends BaseSetPresenter {
    public FeedbackListenerSet(Set listeners) {
        super(listeners);
    }
}
