// Stand-in for a renamed static helper of Guava (MoreExecutors.rejectionPropagatingExecutor).
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Executors whose rejections fail a future. */
public final class ListenerExecutors {

    private ListenerExecutors() {
    }

    /** The executor; a task it rejects fails the future with the rejection instead of throwing. */
    public static Executor wrap(Executor delegate, AbstractFuture future) {
        if (delegate == DirectExecutor.INSTANCE) {
            return delegate;
        }
        return command -> {
            try {
                delegate.execute(command);
            } catch (RejectedExecutionException e) {
                future.setException(e);
            }
        };
    }
}
