// Stand-in for R8-merged runnables of a bundled library; kind 11 belongs to a sequential executor.
package app.core;

/**
 * Kind 11: runs one queued runnable of a TabSession used as a sequential executor, then starts
 * the next queued one.
 */
public final class DispatchTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Runnable runnable;

    public DispatchTask(Object owner, int kind, Runnable runnable) {
        this.owner = owner;
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } finally {
            ((TabSession) this.owner).drainNext();
        }
    }
}
