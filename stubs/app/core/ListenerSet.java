// Stand-in for a renamed class of the ads SDK (play-services-ads): a set of listeners, each called on its own executor.
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** The listeners collected by a {@link ListenerSetBuilder}. */
public final class ListenerSet {
    public final LinkedHashMap listeners;

    public ListenerSet(ListenerSetBuilder builder) {
        this.listeners = new LinkedHashMap(builder.listeners);
    }

    /** Runs the event on each listener's executor (the event itself carries what to tell). */
    public void dispatch(Runnable event) {
        for (Object o : this.listeners.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            ((Executor) entry.getValue()).execute(event);
        }
    }
}
