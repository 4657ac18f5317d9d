package app.core;

import java.util.function.Consumer;

/**
 * Tells a consumer that a device request failed before it was sent (for example, the device is
 * unknown): the consumer gets Boolean.FALSE. kind names the request it stands for (0 camera
 * settings, 3 motion sensor settings, 4 permanent recorder settings); all report the same way.
 */
public final class FailureNotifier implements Runnable {
    public final Consumer consumer;
    public final int kind;

    public FailureNotifier(Consumer consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.consumer.accept(Boolean.FALSE);
    }
}
