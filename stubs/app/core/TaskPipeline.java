// Stand-in for a renamed class of the ads SDK (play-services-ads): a task pipeline (its callbacks and the executors its steps run on).
package app.core;

import java.util.concurrent.ScheduledExecutorService;

/** What the steps of one ads task pipeline share. */
public final class TaskPipeline {
    /** Told when a task of the pipeline starts or ends. */
    public final ListenerSet callbacks;
    /** Runs the transforms of the pipeline. */
    public final AdExecutor executor;
    /** Schedules the pipeline's timeouts. */
    public final ScheduledExecutorService scheduler;

    public TaskPipeline(ListenerSet callbacks, AdExecutor executor, ScheduledExecutorService scheduler) {
        this.callbacks = callbacks;
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
