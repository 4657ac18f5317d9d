// Stand-in for R8-merged runnables of a bundled library that complete a result holder using a context.
package app.core;

import android.content.Context;

/**
 * Kind 10: the asynchronous counterpart of ResultRunnable kind 1; it completes the holder with no
 * value once it runs on the background executor, and with the failure if that throws.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;
    public final ResultCallback2 holder;

    public ContextRunnable(Context context, int kind, ResultCallback2 holder) {
        this.context = context;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            this.holder.setResult(null);
        } catch (RuntimeException e) {
            this.holder.trySetException(e);
        }
    }
}
