// Stand-in for a renamed static helper of the ads SDK (play-services-ads): checks that an executor is there before work is queued on it.
package app.core;

import java.util.concurrent.Executor;

/** Executor checks. */
public final class ExecutorGuard {

    private ExecutorGuard() {
    }

    public static void check(Executor executor) {
        if (executor == null) {
            throw new NullPointerException("executor");
        }
    }
}
