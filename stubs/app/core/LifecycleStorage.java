// Stand-in for a renamed class of the ads SDK (play-services-ads): the paid-lifecycle id store (an app-private
// random id with its creation time, kept in the app's own preferences).
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * Keeps one random id and its creation time under idKey and timeKey in the preferences file
 * named by tag. An id older than the lifetime is replaced when a record is asked for.
 */
public class LifecycleStorage implements PaidLifecycleClient {
    /** How long an id is kept before a new one is made: 30 days. */
    public static final long ID_LIFETIME_MS = 30L * 24 * 60 * 60 * 1000;

    /** Whether ids may be handed out; this copy hands none out through requestToken. */
    public static final class Config {
        public final boolean isEnabled() {
            return false;
        }
    }

    /** The preferences the ids are stored in. */
    public static final class Store {
        public final Object prefs;

        Store(Object prefs) {
            this.prefs = prefs;
        }
    }

    public final Config config = new Config();
    public final Store store;
    public final String idKey;
    public final String timeKey;
    public final String tag;

    public LifecycleStorage(Context context, String idKey, String timeKey, String tag) {
        this.store = new Store(context.getSharedPreferences(tag, Context.MODE_PRIVATE));
        this.idKey = idKey;
        this.timeKey = timeKey;
        this.tag = tag;
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) this.store.prefs;
    }

    /**
     * The stored record. A missing or expired id (at time now) is replaced by a new one when
     * create is true; otherwise an empty record comes back.
     */
    public final PaidRecord findRecord(String id, String unused, long now, boolean create) throws IOException {
        SharedPreferences prefs = prefs();
        String stored = prefs.getString(this.idKey, null);
        long created = prefs.getLong(this.timeKey, -1L);
        boolean expired = stored == null || created < 0 || now - created > ID_LIFETIME_MS;
        if (!expired) {
            return new PaidRecord(stored, created);
        }
        if (!create) {
            return new PaidRecord(8);
        }
        String fresh = id != null ? id : UUID.randomUUID().toString();
        if (!prefs.edit().putString(this.idKey, fresh).putLong(this.timeKey, now).commit()) {
            throw new IOException("Failed to store the id of " + this.tag);
        }
        return new PaidRecord(fresh, now);
    }

    /** The stored record for the package (see findRecord); id, when given, is the id to store. */
    @Override
    public Result fetch(String id, String packageName, long now, boolean create) throws IOException {
        return findRecord(id, packageName, now, create);
    }

    public final PaidRecord createRecord(String id, String unused, long now, boolean forceRefresh) throws IOException {
        if (forceRefresh) {
            reset(false);
        }
        return findRecord(id, unused, now, true);
    }

    /** Removes the stored id and time; commit chooses a synchronous write. */
    public final void reset(boolean commit) throws IOException {
        SharedPreferences.Editor editor = prefs().edit().remove(this.idKey).remove(this.timeKey);
        if (commit) {
            if (!editor.commit()) {
                throw new IOException("Failed to clear the id of " + this.tag);
            }
        } else {
            editor.apply();
        }
    }

    public final void clearRecords(boolean commit) throws IOException {
        reset(commit);
    }
}
