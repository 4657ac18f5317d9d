package app.core;

/**
 * Tells a waiting camera connection request whether the camera became ready.
 */
public final class ReadyEvent {
    public final boolean ready;

    public ReadyEvent(boolean ready) {
        this.ready = ready;
    }
}
