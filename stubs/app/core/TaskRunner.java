// Stand-in for a renamed worker of the Google/Firebase libraries: a serial background executor
// (the crash reporter's common worker), also built as a Play services client whose start fails
// here, since no Play services run on this host.
package app.core;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskRunner {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public TaskRunner() {
    }

    public TaskRunner(Context context, Object defaults) {
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    /** Starts the Play services client; it fails at once without Play services. */
    public ValueWrapper initAsync() {
        ValueWrapper task = new ValueWrapper();
        task.setException(new IllegalStateException("Google Play services are not available"));
        return task;
    }
}
