package app.core;

/**
 * Forwards a reply to a consumer on a callback executor ({@link ExecutorReply} with a
 * TaskExecutor). Kind 0 passes the value on as it is; kind 1 passes on whether the value is
 * Boolean.TRUE.
 */
public final class ConsumerForwarder extends ExecutorReply {
    public ConsumerForwarder(TaskExecutor executor, java.util.function.Consumer consumer, int kind) {
        super(executor, consumer, kind);
    }
}
