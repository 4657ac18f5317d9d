// Stand-in for a renamed class of the ads SDK (play-services-ads): the set of its pending background tasks, kept until each finishes.
package app.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Tasks still running; each removes itself on success or failure. */
public final class PendingTasks {

    public static final Set<Object> active = Collections.synchronizedSet(new HashSet<>());

    private PendingTasks() {
    }
}
