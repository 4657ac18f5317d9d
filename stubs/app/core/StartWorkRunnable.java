// Stand-in for a renamed class of AndroidX WorkManager (work-runtime): StartWorkRunnable.
package app.core;

/**
 * Asks the processor to start the work with the given id (with its stop reason / generation).
 */
public final class StartWorkRunnable implements Runnable {
    public final Processor processor;
    public final Identifier workSpecId;
    public final boolean unused;
    public final int reason;

    public StartWorkRunnable(Processor processor, Identifier workSpecId, boolean unused, int reason) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.unused = unused;
        this.reason = reason;
    }

    @Override
    public void run() {
        // The processor takes the start token (the work spec id) and no runtime extras.
        this.processor.start(this.workSpecId, null);
    }
}
