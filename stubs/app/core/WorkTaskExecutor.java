// Stand-in for a renamed interface of the bundled WorkManager (TaskExecutor).
package app.core;

import java.util.concurrent.Executor;

/** Runs WorkManager's background work in order. */
public interface WorkTaskExecutor extends Executor {
}
