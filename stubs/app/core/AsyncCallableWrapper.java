// Stand-in for a renamed class of Guava: TrustedListenableFutureTask.TrustedFutureInterruptibleAsyncTask.
package app.core;

/** Calls a ValueProvider2 once and binds the submission to the future it returns. */
public final class AsyncCallableWrapper extends CancellableTask {
    public final AsyncSubmission submission;
    public final ValueProvider2 callable;

    public AsyncCallableWrapper(AsyncSubmission submission, ValueProvider2 callable) {
        this.submission = submission;
        if (callable == null) {
            throw new NullPointerException();
        }
        this.callable = callable;
    }

    @Override
    public Object compute() throws Exception {
        SyncResult result = callable.get();
        if (result == null) {
            throw new NullPointerException("AsyncCallable.call returned null instead of a Future. "
                    + "Did you mean to return immediateFuture(null)? " + callable);
        }
        return result;
    }

    @Override
    public String describe() {
        return callable.toString();
    }

    @Override
    public void setResult(Object result) {
        submission.setFuture((SyncResult) result);
    }

    @Override
    public void setFailure(Throwable failure) {
        submission.setException(failure);
    }

    @Override
    public boolean isAlreadyDone() {
        return submission.isDone();
    }
}
