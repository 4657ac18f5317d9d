// Stand-in for a renamed class of the bundled ExoPlayer: SystemHandlerWrapper (a Handler with a
// pool of reusable message holders).
package app.core;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Wraps a Handler. Message holders are taken from and given back to a small shared pool.
 */
public final class MessageHandler {
    private static final int MAX_POOL_SIZE = 50;
    private static final ArrayList<MessageHolder> POOL = new ArrayList<>(MAX_POOL_SIZE);

    public final Handler handler;

    public MessageHandler(Handler handler) {
        this.handler = handler;
    }

    public static MessageHolder obtainHolder() {
        synchronized (POOL) {
            return POOL.isEmpty() ? new MessageHolder() : POOL.remove(POOL.size() - 1);
        }
    }

    public static void recycle(MessageHolder holder) {
        holder.recycle();
        synchronized (POOL) {
            if (POOL.size() < MAX_POOL_SIZE) {
                POOL.add(holder);
            }
        }
    }
}
