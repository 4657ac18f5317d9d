// Stand-in for a renamed static helper of AndroidX WorkManager (WorkSpecKt.generationalId).
package app.core;

/** The generational id of a work item. */
public final class SessionInfoFactory {

    private SessionInfoFactory() {
    }

    /** The id of the work item with generation 0; an id that is already generational is returned as it is. */
    public static SessionInfo create(Object id) {
        if (id instanceof SessionInfo) {
            return (SessionInfo) id;
        }
        return new SessionInfo(String.valueOf(id), 0);
    }
}
