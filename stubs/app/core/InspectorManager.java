// Stand-in for a renamed class of the ads SDK (play-services-ads): the Ad Inspector manager (its stored data and extras).
package app.core;

/**
 * State of the Ad Inspector. The ads SDK is not rebuilt here: enabling it and new extras are only
 * recorded.
 */
public class InspectorManager {
    public String persistentData;
    public String extras;
    public long extrasExpiry;
    public boolean enabled;

    public final synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Called after extras and extrasExpiry have been replaced; nothing else listens in this copy. */
    public void onExtrasUpdated() {
    }
}
