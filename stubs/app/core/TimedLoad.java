// Stand-in for a renamed class of the ads SDK (play-services-ads): the future chain of a started ad load, with the executors it runs on.
package app.core;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Follows a started load's {@link TrackedFuture} as a {@link FutureChain}; the chain's follow-up work
 * runs on the background executor, and timeouts are scheduled on {@code scheduler}.
 */
public final class TimedLoad extends FutureChain {
    public final ScheduledExecutorService scheduler;

    public TimedLoad(AdExecutor background, ScheduledExecutorService scheduler, TrackedFuture load) {
        super(follow(load));
        this.executor = background;
        this.scheduler = scheduler;
    }

    private static ProviderFuture follow(TrackedFuture load) {
        ProviderFuture result = new ProviderFuture();
        load.whenComplete((value, error) -> {
            if (error != null) {
                result.setException(error);
            } else {
                result.set(value);
            }
        });
        return result;
    }
}
