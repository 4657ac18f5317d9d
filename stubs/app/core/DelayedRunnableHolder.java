// Stand-in for a renamed class of AndroidX (a view helper that posts a delayed runnable on a handler).
package app.core;

import android.os.Handler;

/**
 * A runnable together with the handler it is posted on, so it can be removed again.
 */
public class DelayedRunnableHolder {
    public final Handler handler;
    public final Runnable runnable;

    public DelayedRunnableHolder(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }
}
