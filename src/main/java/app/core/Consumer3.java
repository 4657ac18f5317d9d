package app.core;

import java.util.function.BiConsumer;

/**
 * Timeout of a request to a device: the request's answer handler gets failure,
 * {@code (false, null)}. {@link #kind} tells which request it is (4 a thumbnail, 8 a download
 * start).
 */
public final class Consumer3 implements CallbackType, Runnable {
    public final int kind;
    public final BiConsumer handler;

    public Consumer3(int kind, BiConsumer handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.accept(Boolean.FALSE, null);
    }
}
