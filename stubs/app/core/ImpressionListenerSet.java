// Stand-in for a renamed class of the ads SDK (play-services-ads): one of the listener sets of an ad (its impression listeners).
package app.core;

import java.util.Set;

/** The listeners of one kind of ad event. */
public class ImpressionListenerSet extends BaseSetPresenter {
    public ImpressionListenerSet(Set listeners) {
        super(listeners);
    }
}
