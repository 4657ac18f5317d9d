// Stand-in for a renamed class of the ads SDK (play-services-ads): the SDK's client state, which keeps its
// shared-preference store. Not rebuilt.
package app.core;

/** Holds the one preference store of the ads SDK. */
public class AdClientState {
    private final AdSharedPreferenceManagerImpl store = new AdSharedPreferenceManagerImpl();

    /** The ads SDK's preference store. */
    public AdSharedPreferenceManagerImpl getStore() {
        return this.store;
    }
}
