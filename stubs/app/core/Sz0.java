// Stand-in for a renamed class of the ads SDK (play-services-ads): a component that takes a timestamped flag update (j0).
package app.core;

/** Keeps the latest flag value and the time it was set. */
public class Sz0 {
    public long lastUpdateTime;
    public boolean enabled;

    /** Records the flag value set at the given time (older updates are ignored). */
    public synchronized void j0(long timestamp, boolean enabled) {
        if (timestamp >= lastUpdateTime) {
            this.lastUpdateTime = timestamp;
            this.enabled = enabled;
        }
    }
}
