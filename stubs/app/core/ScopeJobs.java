// Stand-in for a renamed static helper of kotlinx-coroutines (JobKt.Job()): a new job completed from outside.
package app.core;

public final class ScopeJobs {

    private ScopeJobs() {
    }

    public static ScopeJob create() {
        return new ScopeJob();
    }
}
