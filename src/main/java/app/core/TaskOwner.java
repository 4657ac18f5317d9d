package app.core;

import android.database.ContentObserver;

/**
 * The owner a pending background request reports back to (a screen or a call session). It is
 * kept in the pending-request table, whose entries hold a ContentObserver, so it is one (it
 * observes nothing itself).
 */
public final class TaskOwner extends ContentObserver {
    public final Object target;

    public TaskOwner(Object target) {
        super(null);
        this.target = target;
    }
}
