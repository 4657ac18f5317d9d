package app.core;

import java.util.function.Consumer;

/**
 * Listener of the recorder connection that ignores its events (kind 0): the device preview puts
 * it in place of its real listener while it is paused.
 */
public class ConnectionCallback implements Consumer {
    public final int kind;

    public ConnectionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
    }
}
