/*
 * An Executor that runs tasks by posting them to an Android Handler, with type deciding how a
 * failed post is handled. Types 0 and 1 reject a null task and throw RejectedExecutionException
 * when post returns false, as it does while the handler's looper is quitting. Any other type posts
 * the task and ignores the result.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final int type;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int i) {
        this.type = i;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                // getClass throws NullPointerException for a null task before anything is posted.
                runnable.getClass();
                Handler handler = this.handler;
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            case 1:
                runnable.getClass();
                Handler handler2 = this.handler;
                if (!handler2.post(runnable)) {
                    throw new RejectedExecutionException(handler2 + " is shutting down");
                }
                return;
            case 2:
                this.handler.post(runnable);
                return;
            case 3:
                this.handler.post(runnable);
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }
}
