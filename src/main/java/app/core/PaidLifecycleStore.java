/*
 * Process-wide singleton LifecycleStorage with fixed key and preference names. getInstance creates
 * it lazily under the class lock. lookupRecord and resetLifecycle take that same lock, so lookups,
 * resets and creation never overlap.
 */
package app.core;

import android.content.Context;

import java.io.IOException;

public final class PaidLifecycleStore extends LifecycleStorage {
    public static PaidLifecycleStore instance;

    public PaidLifecycleStore(Context context, String createdKey, String creationTimeKey, String prefsName) {
        super(context, createdKey, creationTimeKey, prefsName);
    }

    public static final PaidLifecycleStore getInstance(Context context) {
        PaidLifecycleStore paidV1Lifecycle;
        synchronized(PaidLifecycleStore.class) {
            if(PaidLifecycleStore.instance == null) {
                // Only the first caller's context is used; contexts passed to later calls are
                // ignored.
                PaidLifecycleStore.instance = new PaidLifecycleStore(context, "paidv1_id", "paidv1_creation_time", "PaidV1LifecycleImpl");
            }
            paidV1Lifecycle = PaidLifecycleStore.instance;
        }
        return paidV1Lifecycle;
    }
    public final PaidRecord lookupRecord(long id, boolean createIfMissing) throws IOException {
        synchronized(PaidLifecycleStore.class) {
            return this.findRecord(null, null, id, createIfMissing);
        }
    }

    public final void resetLifecycle() throws IOException {
        synchronized(PaidLifecycleStore.class) {
            // Passes false to clearRecords while holding the class lock.
            this.clearRecords(false);
        }
    }
}
