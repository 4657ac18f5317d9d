// Stand-in for R8-merged runnables of a bundled library (kind 23: cancels a future chain after a failure).
package app.core;

public final class PendingRunnable implements Runnable {
    public final int kind;
    public final FutureChain chain;

    public PendingRunnable(int kind, FutureChain chain) {
        this.kind = kind;
        this.chain = chain;
    }

    @Override
    public void run() {
        if (this.chain != null) {
            this.chain.cancel(false);
        }
    }
}
