// Stand-in for a renamed holder of firebase-sessions (SessionDataStoreConfigs/FirebaseSessionsData keys): the
// preference key under which the current session id is stored.
package app.core;

public final class ActionKeys {
    public static final String CLOUD_ID_KEY = "session_id";

    private ActionKeys() {
    }
}
