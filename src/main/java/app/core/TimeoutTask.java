package app.core;

/**
 * Runnable posted with a delay to end an operation that took too long. With a connection manager
 * owner, kind names the timed-out step (1 connect, 3 execute, 5 disconnect, 6 history). With a
 * camera controller owner, counter is the generation of the focus request the task was
 * scheduled for, and kind says which timeout fired (2 the fixed one, 3 the caller's own).
 */
public final class TimeoutTask implements Runnable {
    public final Object owner;
    public final long counter;
    public final int kind;

    public TimeoutTask(Object owner, int kind) {
        this.owner = owner;
        this.counter = 0L;
        this.kind = kind;
    }

    public TimeoutTask(Object owner, long counter, int kind) {
        this.owner = owner;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (owner instanceof CameraController) {
            ((CameraController) owner).onFocusTimeout(counter, kind);
        } else {
            ((TimeoutHandler) owner).onTimeout(kind);
        }
    }
}
