// Stand-in for a renamed class of AndroidX WorkManager (work-runtime): the WorkManager instance work is cancelled through.
package app.core;

public class WorkRunner {
    public final Object workManager;

    public WorkRunner(Object workManager) {
        this.workManager = workManager;
    }
}
