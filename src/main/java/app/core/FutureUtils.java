package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class FutureUtils
{
    public static final int DEFAULT_VALUE = 0;

    static {
        Preconditions5.checkNotNullValue(LogUtils.tagWithPrefix("WorkerWrapper"), "tagWithPrefix(\"WorkerWrapper\")");
    }

    /**
     * If the future is already done, its value is returned at once. Otherwise the continuation is
     * suspended until the future's listener resumes it, and a cancel handler built from worker and
     * future is attached.
     */
    public static final Object awaitFuture(final SyncResult future, final WorkTarget worker, final Resumable continuation) {
        try {
            if (future.isDone()) {
                return getUninterruptibly(future);
            }
        }
        catch (Exception e) {
            // getUninterruptibly rethrows the ExecutionException without declaring it
            if (e instanceof ExecutionException) {
                // The cause is rethrown instead of the ExecutionException wrapper, so callers see
                // the original failure.
                final Throwable cause = e.getCause();
                Preconditions5.checkNotNull(cause);
                throw sneakyThrow(cause);
            }
            throw e;
        }
        final ResumeTask resumeTask = new ResumeTask(1, ResumeHelper.intercept(continuation));
        resumeTask.prepare();
        future.addListener(new WorkerRunnable(future, 9, resumeTask), DirectExecutor.INSTANCE);
        resumeTask.onCancel(new ComposeMemoizer(worker, 11, future));
        return resumeTask.getResult();
    }

    /**
     * Blocks until the future completes and calls get again after each interrupt. The interrupt
     * flag is restored before returning or throwing, so callers still see it.
     */
    public static final Object getUninterruptibly(final Future future) {
        boolean interrupted = false;
        while (true) {
            try {
                final Object value = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return value;
            }
            catch (InterruptedException ex) {
                // Remember the interrupt and keep waiting rather than give up the result.
                interrupted = true;
            }
            catch (Throwable ex) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw sneakyThrow(ex);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
