// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): Loader.LoadTask (one load on the loader's thread,
// which can be cancelled).
package app.core;

/** Runs {@link #load} once unless cancelled first; cancel may interrupt a load in progress. */
public final class Loader implements Runnable {
    public final Runnable load;
    private volatile boolean canceled;
    private volatile Thread executorThread;

    public Loader(Runnable load) {
        this.load = load;
    }

    @Override
    public void run() {
        if (this.canceled) {
            return;
        }
        this.executorThread = Thread.currentThread();
        try {
            this.load.run();
        } finally {
            this.executorThread = null;
        }
    }

    public void cancel(boolean interrupt) {
        this.canceled = true;
        Thread thread = this.executorThread;
        if (interrupt && thread != null) {
            thread.interrupt();
        }
    }

    public boolean isCanceled() {
        return this.canceled;
    }
}
