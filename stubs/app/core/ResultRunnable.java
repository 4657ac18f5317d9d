// Stand-in for R8-merged runnables of a bundled library that complete a result holder.
package app.core;

/** Kind 1: completes the holder with no value (the synchronous path needs no work). */
public final class ResultRunnable implements Runnable {
    public final ResultCallback2 holder;
    public final int kind;

    public ResultRunnable(ResultCallback2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.setResult(null);
    }
}
