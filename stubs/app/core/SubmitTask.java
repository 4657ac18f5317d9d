// Stand-in for R8-merged runnables of a bundled Firebase library (work submitted to a single-thread executor).
package app.core;

/** Kind 12: runs on the executor and completes the pending task of the submit call. */
public final class SubmitTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final ResultCallback2 result;

    public SubmitTask(Object owner, int kind, ResultCallback2 result) {
        this.owner = owner;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            result.setResult(null);
        } catch (Exception e) {
            result.setException(e);
        }
    }
}
