package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs its tasks on the thread of a {@link Looper}.
 *
 * <p>When {@code runInline} is set, a task handed in from the looper's own thread runs at once
 * instead of being posted behind the queued ones.
 */
public class TaskExecutor implements Executor {
    public final Looper looper;
    public final Handler handler;
    public final boolean runInline;

    public TaskExecutor(Looper looper, boolean runInline) {
        this.looper = looper;
        this.handler = new Handler(looper);
        this.runInline = runInline;
    }

    /** True when called on this executor's looper thread. */
    public final boolean isCurrentThread() {
        return Looper.myLooper() == this.looper;
    }

    @Override
    public void execute(Runnable runnable) {
        if (this.runInline && isCurrentThread()) {
            runnable.run();
            return;
        }
        this.handler.post(runnable);
    }

    /** Same as {@link #execute(Runnable)}. */
    public final void post(Runnable runnable) {
        execute(runnable);
    }
}
