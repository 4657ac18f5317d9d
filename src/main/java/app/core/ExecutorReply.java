package app.core;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Forwards a device reply to a consumer on an executor. Kind 0 passes the value on as it is;
 * kind 1 passes on whether the value is Boolean.TRUE.
 */
public class ExecutorReply implements Consumer {
    public final Executor executor;
    public final Consumer consumer;
    public final int kind;

    public ExecutorReply(Executor executor, Consumer consumer, int kind) {
        this.executor = executor;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        Object delivered = kind == 1 ? Boolean.valueOf(Boolean.TRUE.equals(value)) : value;
        executor.execute(() -> consumer.accept(delivered));
    }
}
