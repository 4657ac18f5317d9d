// Stand-in for R8-merged no-op runnables of a bundled library (kind 0: the shared "do nothing" task).
package app.core;

public final class DefaultTask implements Runnable {
    public final int kind;

    public DefaultTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
