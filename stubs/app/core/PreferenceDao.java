// Stand-in for a renamed class of AndroidX WorkManager (work-runtime): PreferenceDao_Impl (writes the Preference table).
package app.core;

import androidx.room.RoomDatabase;

/**
 * Inserts (or replaces) a key/long pair in the Preference table of the work database; the caller
 * wraps the call in a transaction.
 */
public final class PreferenceDao {
    public final Object database;
    public final int kind;

    public PreferenceDao(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(Preference preference) {
        ((RoomDatabase) this.database).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)",
                new Object[]{preference.key, preference.value});
    }
}
