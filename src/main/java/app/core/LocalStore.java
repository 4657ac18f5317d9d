package app.core;

import android.content.SharedPreferences;

/**
 * The account's local data kept on the device (a preference file); it is emptied on logout.
 */
public final class LocalStore {
    public final SharedPreferences preferences;

    public LocalStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Removes everything stored. */
    public void clear() {
        this.preferences.edit().clear().commit();
    }
}
