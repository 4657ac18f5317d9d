package app.core;

import java.util.concurrent.Executor;

/**
 * Several small roles merged into one class by the shrinker. Kind 1 is the direct executor that the
 * messaging broadcast path uses: each task runs at once on the calling thread. An instance used as
 * a video sink forwards each frame to frameSink.
 */
public final class Dispatcher implements Executor {
    public final int kind;
    /** Where frames go when this instance is a video sink; may be null. */
    public CallSession.FrameSink frameSink;

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }

    /**
     * Runs the pending work: hands nothing on for kinds that have none.
     */
    public void dispatch() {
        // No queued work is kept by any kind of this class.
    }
}
