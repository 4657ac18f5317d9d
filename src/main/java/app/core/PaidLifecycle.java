/*
 * Keeps a single process-wide instance of LifecycleStorage with its own id and creation-time keys.
 * getInstance, requestToken and resetIdentity all lock PaidLifecycle.class, so creation, token
 * requests and resets run one at a time.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public final class PaidLifecycle extends LifecycleStorage {

    public static PaidLifecycle instance;

    public PaidLifecycle(Context context, String idKey, String timeKey, String tag) {
        super(context, idKey, timeKey, tag);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static final PaidLifecycle getInstance(Context context) {
        synchronized (PaidLifecycle.class) {
            if (instance == null) {
                instance = new PaidLifecycle(
                        context, "paidv2_id", "paidv2_creation_time", "PaidV2LifecycleImpl");
            }
            return instance;
        }
    }

    public final PaidRecord requestToken(long timestamp, boolean forceRefresh) throws IOException {
        PaidRecord ecResponse;
        synchronized (PaidLifecycle.class) {
            // With config disabled, storage is not touched and a PaidRecord(8) is returned.
            if (this.config.isEnabled()) {
                ecResponse = createRecord(null, null, timestamp, forceRefresh);
            } else {
                ecResponse = new PaidRecord(8);
            }
        }
        return ecResponse;
    }

    public final void resetIdentity() throws IOException {
        synchronized (PaidLifecycle.class) {
            // Resets only when an id is stored, so with no id this does nothing.
            if (((SharedPreferences) this.store.prefs).contains(this.idKey)) {
                reset(false);
            }
        }
    }
}
