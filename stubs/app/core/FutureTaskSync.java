// Stand-in for a renamed class of Guava: TrustedListenableFutureTask.TrustedFutureInterruptibleTask.
package app.core;

import java.util.concurrent.Callable;

/** Runs a callable once and completes the owning future with its value or failure. */
public final class FutureTaskSync extends CancellableTask {
    public final FutureBase owner;
    public final Callable callable;

    public FutureTaskSync(FutureBase owner, Callable callable) {
        this.owner = owner;
        if (callable == null) {
            throw new NullPointerException();
        }
        this.callable = callable;
    }

    @Override
    public Object compute() throws Exception {
        return callable.call();
    }

    @Override
    public String describe() {
        return callable.toString();
    }

    @Override
    public void setResult(Object result) {
        owner.set(result);
    }

    @Override
    public void setFailure(Throwable failure) {
        owner.setException(failure);
    }

    @Override
    public boolean isAlreadyDone() {
        return owner.isDone();
    }
}
