// Stand-in for a renamed static helper of kotlinx.coroutines (BuildersKt.launch$default). The coroutine machinery
// is not rebuilt: the block runs at once on the calling thread, and the returned job records a cancel.
package app.core;

import java.util.concurrent.CancellationException;

public final class Coroutines {

    /** The job of a launched block; cancelling marks it cancelled. */
    public static final class Job implements JobHandle {
        public volatile boolean cancelled;
        public volatile CancellationException cause;

        @Override
        public void cancel(CancellationException cause) {
            this.cause = cause;
            this.cancelled = true;
        }
    }

    private Coroutines() {
    }

    /**
     * Launches block in scope; context, start and the default-argument mask of the Kotlin call are
     * accepted as given.
     */
    public static Job launch(ScopeOwner scope, Object context, int start, Combiner block, int defaultsMask) {
        Job job = new Job();
        block.invoke(scope, null);
        return job;
    }
}
