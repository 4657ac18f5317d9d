/*
 * Runnable that passes its fixed timestamp and boolean to a j0 call chosen by kind. Kind 0 calls
 * j0 on the target's c0, kind 1 calls it on the target itself, and any other kind calls it on the
 * target's p. The target's type must match its kind, or the cast throws ClassCastException.
 */
package app.core;

public final class DeferredBoolTask
implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final long timestamp;

    public DeferredBoolTask(int kind, long timestamp, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((iz0)this.target).c0.j0(this.timestamp, this.enabled);
                return;
            }
            case 1: {
                ((Sz0)this.target).j0(this.timestamp, this.enabled);
                return;
            }
            default: {
                ((kA0)this.target).p.j0(this.timestamp, this.enabled);
                return;
            }
        }
    }
}
