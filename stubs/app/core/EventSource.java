// Stand-in for a renamed R8-merged class: an event source (ExoPlayer's analytics collector as its tasks see it:
// the host's event notifier; and a listener owner whose listeners run on their executors).
package app.core;

import java.util.HashMap;
import java.util.Map;

public class EventSource {
    /** The services of the host. */
    public static final class Services {
        public EventNotifier notifier;
    }

    /** The host the events are sent through. */
    public static final class Host {
        public final Services services = new Services();
    }

    /** The owner of the listeners (listener to executor). */
    public static final class Owner {
        public final Map listeners = new HashMap();
    }

    public final Host host = new Host();
    public final Owner owner = new Owner();
}
