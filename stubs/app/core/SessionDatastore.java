// Stand-in for a renamed class of firebase-sessions: SessionDatastoreImpl (the store of the current session id) with
// its companion, which holds the preferences data store of the sessions.
package app.core;

import android.content.Context;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/** The sessions' data store of a context; the session id is written into it by ReadStateCoroutine. */
public final class SessionDatastore {
    /** The companion object. */
    public static final Companion COMPANION = new Companion();
    /** Context.dataStore of the companion: one preferences data store for the process. */
    public static final PreferenceStoreDelegate dataStore = new PreferenceStoreDelegate();

    public final Context context;

    public SessionDatastore(Context context) {
        this.context = context;
    }

    /** The companion: the delegated property through which the data store is read. */
    public static final class Companion {
        public static final KProperty[] delegatedProperties = {
                Reflection.property1(new PropertyReference1Impl(Companion.class, "dataStore",
                        "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0))
        };

        private Companion() {
        }
    }
}
