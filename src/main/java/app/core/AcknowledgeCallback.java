package app.core;

/**
 * Small callbacks that the build merged into one class; {@link #kind} tells which one an
 * instance is, {@link #target} is the object (screen, service client, recorder state) it reports
 * to. The code that receives one reads {@link #target} back to act on it.
 */
public final class AcknowledgeCallback {
    public final int kind;
    public final Object target;

    public AcknowledgeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
