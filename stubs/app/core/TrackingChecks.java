// Stand-in for a renamed static helper of Compose foundation (pointer tracking): whether a tracked gesture goes on.
package app.core;

import java.util.List;

/** Checks of a tracked gesture. */
public final class TrackingChecks {

    private TrackingChecks() {
    }

    /** A gesture stays valid while the event still carries pointer changes. */
    public static boolean isStillValid(List changes, long eventTime) {
        return changes != null && !changes.isEmpty();
    }
}
