package app.core;

import java.util.function.BiConsumer;

/**
 * Small callbacks that the build merged into one class; {@link #kind} tells which one an
 * instance is, {@link #target} is what it acts on.
 *
 * <ul>
 *   <li>kinds 23 to 26: the timeout of a request sent over a device's RPC socket: when it fires,
 *       the reply consumer in {@link #target} (a {@link BiConsumer}) gets {@code (false, null)};</li>
 *   <li>kinds 2, 20 and 22: carry their target (a cache, a context binding, the QR code viewer)
 *       to the code that reads it back.</li>
 * </ul>
 */
public final class ExpiryCallback implements Runnable, CallbackType {
    public final int kind;
    public final Object target;

    public ExpiryCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 23:
            case 24:
            case 25:
            case 26:
                if (this.target instanceof BiConsumer) {
                    ((BiConsumer) this.target).accept(Boolean.FALSE, null);
                }
                return;
            default:
                return;
        }
    }
}
