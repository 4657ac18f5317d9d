// Stand-in for a renamed R8-merged Runnable of the ads SDK (play-services-ads); kind 14 stores a buffered ping.
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Kind 14: runs on the ping store's executor and keeps a buffered ping (a RequestDelivery) until
 * the buffer is sent. The buffer keeps at most {@link #MAX_PINGS} pings; older ones are dropped.
 */
public final class BufferedPingTask implements Runnable {
    public static final int MAX_PINGS = 100;
    /** The buffered pings, oldest first. */
    public static final ArrayDeque<RequestDelivery> BUFFER = new ArrayDeque<>();

    public final int kind;
    public final Executor executor;
    public final Object payload;
    public final boolean flag;

    public BufferedPingTask(int kind, Executor executor, Object payload, boolean flag) {
        this.kind = kind;
        this.executor = executor;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (this.kind != 14) {
            return;
        }
        synchronized (BUFFER) {
            if (BUFFER.size() == MAX_PINGS) {
                BUFFER.pollFirst();
            }
            BUFFER.addLast((RequestDelivery) this.payload);
        }
    }
}
