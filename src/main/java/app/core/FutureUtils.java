package app.core;

import androidx.work.ListenableWorker;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class FutureUtils
{
    public static final int DEFAULT_VALUE = 0;

    static {
        Preconditions5.checkNotNullValue(Logger3.tagWithPrefix("WorkerWrapper"), "tagWithPrefix(\"WorkerWrapper\")");
    }

    /**
     * If the future is already done, its value is returned at once. Otherwise the continuation is
     * suspended until the future's listener resumes it, and a cancel handler built from worker and
     * future is attached.
     */
    public static final Object awaitFuture(final SyncResult future, final ListenableWorker worker, final Continuation continuation) {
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

    /** A future that already holds the value. */
    public static SyncResult immediateFuture(final Object value) {
        PendingResult result = new PendingResult();
        result.set(value);
        return result;
    }

    /** A future that already failed with the throwable. */
    public static SyncResult immediateFailedFuture(final Throwable throwable) {
        PendingResult result = new PendingResult();
        result.setException(throwable);
        return result;
    }

    /** The value of a done future; a failure is rethrown unchecked with its cause. */
    public static Object getUnchecked(final Future future) {
        try {
            return getUninterruptibly(future);
        } catch (Exception e) {
            if (e instanceof ExecutionException && e.getCause() != null) {
                throw new IllegalStateException(e.getCause());
            }
            throw e;
        }
    }

    /**
     * A future with the input's outcome whose cancellation does not reach the input. Listeners
     * added to it are told when the input completes.
     */
    public static SyncResult nonCancellable(final SyncResult input) {
        if (input.isDone()) {
            return input;
        }
        final PendingResult output = new PendingResult();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                copyOutcome(input, output);
            }
        }, new java.util.concurrent.Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        return output;
    }

    /** Same as nonCancellable. */
    public static SyncResult wrap(final SyncResult input) {
        return nonCancellable(input);
    }

    /**
     * A future with the input's outcome, or a TimeoutException once the time has passed; on
     * timeout the input is cancelled.
     */
    public static SyncResult withTimeout(final SyncResult input, long timeout, java.util.concurrent.TimeUnit unit,
            java.util.concurrent.ScheduledExecutorService scheduler) {
        if (input.isDone()) {
            return input;
        }
        final PendingResult output = new PendingResult();
        final java.util.concurrent.ScheduledFuture<?> timer = scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                if (output.setException(new java.util.concurrent.TimeoutException("Timed out"))) {
                    input.cancel(true);
                }
            }
        }, timeout, unit);
        input.addListener(new Runnable() {
            @Override
            public void run() {
                timer.cancel(false);
                copyOutcome(input, output);
            }
        }, new java.util.concurrent.Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        return output;
    }

    /** Completes output with the outcome of the done input. */
    private static void copyOutcome(final Future input, final PendingResult output) {
        if (input.isCancelled()) {
            output.cancel(false);
            return;
        }
        try {
            output.set(getUninterruptibly(input));
        } catch (Throwable t) {
            output.setException(t instanceof ExecutionException && t.getCause() != null ? t.getCause() : t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A signal future that already holds the value (the ads SDK's immediate future of a signal). */
    public static PendingSignal immediate(final Object value) {
        ImmediateSignal result = new ImmediateSignal();
        result.set(value);
        return result;
    }

    /** A done future that is also a PendingSignal. */
    static final class ImmediateSignal extends PendingResult implements PendingSignal {
    }

    /**
     * A future of the future the function (an AsyncTransform, a Function2 or a FailureCallback)
     * returns for the input's value; the function runs on the executor.
     */
    public static TransformFuture transformAsync(final SyncResult input, final Object function,
            final java.util.concurrent.Executor executor) {
        return FutureUtil.transformAsync(input, function, executor);
    }
}
