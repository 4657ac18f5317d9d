package app.core;

import java.util.function.Consumer;

/**
 * The error handler of a device request: when the request fails or times out, the reply gets
 * Boolean.FALSE. kind names the request (5 permanent recorder settings, 10 motion sensor
 * settings); all report the same way.
 */
public final class ErrorConsumer implements Consumer, Runnable {
    public final int kind;
    public final Consumer reply;

    public ErrorConsumer(int kind, Consumer reply) {
        this.kind = kind;
        this.reply = reply;
    }

    /** The request failed; error tells why and is not passed on. */
    @Override
    public void accept(Object error) {
        this.reply.accept(Boolean.FALSE);
    }

    /** The request timed out. */
    @Override
    public void run() {
        this.reply.accept(Boolean.FALSE);
    }
}
