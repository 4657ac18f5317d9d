// Stand-in for a renamed holder of the ads SDK (play-services-ads): its shared background executor.
package app.core;

import java.util.concurrent.Executor;

public final class WorkerPools {
    /** Background work of the ads SDK. */
    public static final Executor background = AdExecutors.BACKGROUND;

    private WorkerPools() {
    }
}
