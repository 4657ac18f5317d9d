/*
 * Static helpers that build derived futures over a SyncResult input. Each derived future registers
 * itself as a listener on the input through ListenerExecutors.wrap with the caller's executor, and
 * is returned before the input completes. Other helpers create already completed futures, read
 * finished ones, submit async work and add a timeout. A character comparison with optional case
 * folding sits alongside them.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class Futures {

    /**
     * With case folding, 'a' and 'A' match once upper-cased. The extra check compares the
     * lower-case forms of the upper-cased characters, which catches characters whose upper-case
     * forms differ but fold to the same lower-case letter.
     */
    public static final boolean charsEqual(char c1, char c2, boolean caseInsensitive) {
        if (c1 == c2) {
            return true;
        }
        if (!caseInsensitive) {
            return false;
        }

        char upperCase1 = Character.toUpperCase(c1);
        char upperCase2 = Character.toUpperCase(c2);
        if (upperCase1 != upperCase2
            && Character.toLowerCase(upperCase1) != Character.toLowerCase(upperCase2)) {
            return false;
        }

        return true;
    }

    public static CatchingFuture catching(
        SyncResult input,
        Class exceptionType,
        Function2 fallback,
        ManagedExecutorService executor) {
        CatchingFuture future = new CatchingFuture(input, exceptionType, fallback);
        // The fallback future is returned at once and reacts when the input completes, running on
        // the wrapped executor.
        input.addListener(
            future, ListenerExecutors.wrap(executor, future));
        return future;
    }

    public static AsyncCatchingFuture catchingAsync(
            SyncResult input,
            Class exceptionType,
            AsyncTransform fallback,
            Executor executor) {
        AsyncCatchingFuture future = new AsyncCatchingFuture(input, exceptionType, fallback);
        input.addListener(
                future, ListenerExecutors.wrap(executor, future));
        return future;
    }

    public static SyncResult withTimeout(SyncResult input, long timeout, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        // An input that is already done is returned as is, and no timer is scheduled.
        if (input.isDone()) {
            return input;
        }
        TimeoutFuture timeoutFuture = new TimeoutFuture();
        timeoutFuture.task = input;
        ServicesUnavailableTask servicesUnavailableTask = new ServicesUnavailableTask(24);
        servicesUnavailableTask.target = timeoutFuture;
        // The same task is both scheduled for the timeout and added as a listener on the input, so
        // it is triggered by the timeout elapsing and by the input completing.
        timeoutFuture.scheduledTimeout = scheduledExecutorService.schedule(servicesUnavailableTask, timeout, timeUnit);
        input.addListener(servicesUnavailableTask, DirectExecutor.INSTANCE);
        return timeoutFuture;
    }

    /**
     * Only for futures that are already done; otherwise it throws IllegalStateException naming the
     * future rather than waiting on it.
     */
    public static Object getDoneFuture(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(Messages.format("Future was expected to be done: %s", future));
        }
        return FutureGetter.get(future);
    }

    public static ImmediateFailedFuture immediateFailedFuture(Throwable throwable) {
        // Calling getClass makes a null throwable fail here with NullPointerException rather than
        // later.
        throwable.getClass();
        ImmediateFailedFuture failedFuture = new ImmediateFailedFuture();
        failedFuture.setException(throwable);
        return failedFuture;
    }

    public static ImmediateValueFuture immediateFuture(Object obj) {
        // A null value reuses the shared NULL instance instead of allocating a new future.
        if (obj == null) {
            return ImmediateValueFuture.NULL;
        }
        return new ImmediateValueFuture(obj);
    }

    public static AsyncSubmission submitAsync(
            ValueProvider2 callable, ManagedExecutorService executorService) {
        AsyncSubmission submission = new AsyncSubmission();
        AsyncCallableWrapper wrapper = new AsyncCallableWrapper(submission, callable);
        // The wrapper is stored before execute, so it is in place by the time the executor runs
        // the submission.
        submission.task = wrapper;
        executorService.execute(submission);
        return submission;
    }

    public static TransformFuture transform(
            SyncResult input,
            Function2 function,
            Executor executor) {
        TransformFuture future = new TransformFuture(function, input);
        input.addListener(
                future, ListenerExecutors.wrap(executor, future));
        return future;
    }

    public static AsyncTransformFuture transformAsync(
            SyncResult input,
            AsyncTransform function,
            Executor executor) {
        // Calling getClass applies the same null check to the executor before anything is built.
        executor.getClass();
        AsyncTransformFuture future = new AsyncTransformFuture(function, input);
        input.addListener(
                future, ListenerExecutors.wrap(executor, future));
        return future;
    }

    /**
     * Returns the value without checked exceptions: an Error cause becomes ExecutionError, and any
     * other cause becomes UncheckedExecutionException.
     */
    public static Object getUnchecked(FutureValue future) {
        try {
            return FutureGetter.get(future);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) {
                throw new ExecutionError((Error) e.getCause());
            }
            throw new UncheckedExecutionException(e.getCause());
        }
    }
}
