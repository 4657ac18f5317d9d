// Stand-in for a renamed class of AndroidX WorkManager (work-runtime): the runnables DelayMetCommandHandler posts (0 stop the work, otherwise start it).
package app.core;

public final class CommandRunnable implements Runnable {
    public final WorkCommandHandler handler;
    public final int kind;

    public CommandRunnable(WorkCommandHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            handler.stopWork();
        } else {
            handler.startWork();
        }
    }
}
