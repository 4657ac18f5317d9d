// Stand-in for a renamed class of the ads SDK (play-services-ads): the tracker of the app coming to the foreground, with listeners to run then.
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Keeps the tasks to run once the app is in the foreground. */
public class AppForegroundTracker {
    private final List<Runnable> listeners = new ArrayList<>();

    /** Adds a task to run when the app comes to the foreground. */
    public synchronized void register(Runnable listener) {
        this.listeners.add(listener);
    }
}
