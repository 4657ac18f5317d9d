package app.core;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Hands a list (kind 0: the names of the missing permissions) to a consumer on its executor. */
public final class ListCallback2 implements Runnable {
    public final Consumer consumer;
    public final ArrayList list;
    public final int kind;

    public ListCallback2(Consumer consumer, ArrayList list, int kind) {
        this.consumer = consumer;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.consumer.accept(this.list);
    }
}
