// Stand-in for a renamed class of WorkManager (work-runtime): Processor, the running workers by id and the listeners told when one ends.
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EQ {
    /** Lock held while workers are added or removed and while listeners are told. */
    public final Object k = new Object();
    /** The StateListener2 listeners told when a worker ends. */
    public final List j = new ArrayList();
    /** Running workers by work id. */
    public final HashMap workers = new HashMap();

    /** The worker running under id, or null. */
    public SessionKey d(String id) {
        return (SessionKey) workers.get(id);
    }

    /** Removes the worker of id and returns it. */
    public SessionKey b(String id) {
        return (SessionKey) workers.remove(id);
    }
}
