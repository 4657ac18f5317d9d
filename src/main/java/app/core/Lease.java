package app.core;

/**
 * A hold on a shared resource (for example audio focus while a recording plays). release gives it
 * back once; held tells whether it is still held.
 */
public final class Lease {
    public boolean held = true;
    private final Runnable onRelease;

    public Lease(Runnable onRelease) {
        this.onRelease = onRelease;
    }

    public void release() {
        if (!held) {
            return;
        }
        held = false;
        if (onRelease != null) {
            onRelease.run();
        }
    }
}
