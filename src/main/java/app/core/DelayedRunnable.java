package app.core;

import java.util.function.BiConsumer;

/**
 * Small deferred actions of the remote device repository, posted to an executor or handler:
 * <ul>
 *   <li>28: the next poll of the device list (target: the repository's poll adapter);</li>
 *   <li>22, 23, 25, 26: a request for a device that is not known any more; its callback (a
 *   {@code (Boolean, value)} consumer) gets failure at once.</li>
 * </ul>
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (this.kind == 28) {
            ((RecordingRepository) ((MultiRoleAdapter) this.target).target).refresh();
            return;
        }
        if (this.target instanceof BiConsumer) {
            ((BiConsumer) this.target).accept(Boolean.FALSE, null);
        } else if (this.target instanceof ResultConsumer) {
            ((ResultConsumer) this.target).accept(Boolean.FALSE, null);
        }
    }
}
