// Stand-in for a renamed class of the ads SDK (play-services-ads): one of the listener sets of an ad (its resume listeners).
package app.core;

import java.util.Set;

/** The listeners of one kind of ad event. */
public class ResumeListenerSet extends BaseSetPresenter {
    public ResumeListenerSet(Set listeners) {
        super(listeners);
    }
}
