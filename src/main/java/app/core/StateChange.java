package app.core;

/**
 * A change that must stop playback: enabled tells whether the state (for example the screen
 * being off) is now on, and lease is what the player holds for it, released when present.
 */
public final class StateChange {
    public final boolean enabled;
    public final Lease lease;

    public StateChange(boolean enabled, Lease lease) {
        this.enabled = enabled;
        this.lease = lease;
    }
}
