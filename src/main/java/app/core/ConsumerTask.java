package app.core;

import java.util.function.Consumer;

/**
 * Hands a result code to a consumer when run, so the code is delivered on the executor the task
 * is posted to. Codes used: 5 transport failure, 6 offline, 7 not registered, 8 API error,
 * 9 success (data updates); 10 update found, 11 update check failed (app updates).
 */
public final class ConsumerTask implements Runnable {
    public final Consumer consumer;
    public final int code;

    public ConsumerTask(Consumer consumer, int code) {
        this.consumer = consumer;
        this.code = code;
    }

    @Override
    public void run() {
        consumer.accept(code);
    }
}
