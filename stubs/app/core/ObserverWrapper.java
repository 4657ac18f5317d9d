// Stand-in for a renamed class of AndroidX Room (room-runtime): InvalidationTracker.ObserverWrapper (an observer with the ids of the tables it watches).
package app.core;

import androidx.room.InvalidationTracker;

import java.util.LinkedHashSet;
import java.util.Set;

/** Tells observer which of its tables changed. tableIds and tableNames are parallel. */
public class ObserverWrapper {
    public final InvalidationTracker.Observer observer;
    public final int[] tableIds;
    public final String[] tableNames;

    public ObserverWrapper(InvalidationTracker.Observer observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    /** Tells the observer the names of its tables whose ids are in invalidatedIds, if any. */
    public void notifyByTableIds(Set invalidatedIds) {
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedIds.contains(tableIds[i])) {
                names.add(tableNames[i]);
            }
        }
        if (!names.isEmpty()) {
            observer.onInvalidated(names);
        }
    }
}
