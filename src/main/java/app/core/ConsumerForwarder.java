package app.core;

import java.util.function.Consumer;

/**
 * Forwards a reply to a consumer on a callback executor. Kind 0 passes the value on as it is;
 * kind 1 passes on whether the value is Boolean.TRUE.
 */
public final class ConsumerForwarder implements Consumer {
    public final TaskExecutor executor;
    public final Consumer consumer;
    public final int kind;

    public ConsumerForwarder(TaskExecutor executor, Consumer consumer, int kind) {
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
