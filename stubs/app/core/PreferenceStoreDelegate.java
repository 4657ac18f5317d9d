// Stand-in for a renamed class of AndroidX DataStore (datastore-preferences): PreferenceDataStoreSingletonDelegate,
// the `by preferencesDataStore(...)` delegate.
package app.core;

import android.content.Context;

import kotlin.reflect.KProperty;

/** Hands out one data store for the process, made on first use. */
public final class PreferenceStoreDelegate {
    private PreferenceStore instance;

    /** The data store of this delegate; the same one for every context and property. */
    public synchronized ValueStore getValue(Context thisRef, KProperty property) {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }
}
