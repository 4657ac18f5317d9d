package app.core;

import java.util.function.BiConsumer;

/**
 * Forwards a device reply (a success flag and the reply event) to a DownloadCallback on a
 * callback executor. Kind 1 passes on whether the flag is Boolean.TRUE, so a null flag arrives
 * as false; other kinds pass the flag on as it is.
 */
public final class ReplyForwarder implements BiConsumer {
    public final TaskExecutor executor;
    public final int kind;
    public final DownloadCallback callback;

    public ReplyForwarder(TaskExecutor executor, int kind, DownloadCallback callback) {
        this.executor = executor;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Object flag, Object event) {
        Boolean delivered = this.kind == 1 ? Boolean.valueOf(Boolean.TRUE.equals(flag)) : (Boolean) flag;
        // PushActionTask kind 8 calls callback.accept(flag, event).
        this.executor.execute(new PushActionTask(this.callback, delivered, event, 8));
    }
}
