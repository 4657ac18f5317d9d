package app.core;

/**
 * Where the logged-in account lives: the preference store holding user_id, system_id and the
 * access token, and the local store cleared on logout.
 */
public final class AccountStore {
    public final Object prefs;
    public final Object localStore;

    public AccountStore(Object prefs, Object localStore) {
        this.prefs = prefs;
        this.localStore = localStore;
    }
}
