/*
 * Runs either a plain Callable or a ValueProvider2 and completes a TaskFuture with the outcome,
 * with the mode field recording which one is held: 0 for a provider, 1 for a callable. compute
 * produces the value, then setResult or setFailure pass it on to the future. isAlreadyDone reports
 * the future's state, and describe returns the held object's text.
 */
package app.core;

import java.util.concurrent.Callable;

public final class AsyncTask
    extends CancellableTask {

    public AsyncTask(TaskFuture future, Callable callable) {
        this.mode = 1;
        this.future = future;
        // getClass throws NullPointerException on a null callable, so a null is refused before it
        // is stored.
        callable.getClass();
        this.callable = callable;
    }

    @Override
    public final Object compute() throws Exception {
        Object object = this.callable;
        // Any mode other than 0 calls the Callable; mode 0 falls through to the provider path
        // below.
        switch (this.mode) {
            default: {
                return ((Callable)object).call();
            }
            case 0: 
        }
        ValueProvider2 provider = (ValueProvider2)object;
        SyncResult result = provider.getResult();
        // A provider must return a result object, and null is rejected with a message naming the
        // provider.
        if (result == null) {
            throw new NullPointerException(TextFormat.format("AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", provider));
        }
        return result;
    }

    @Override
    public final String describe() {
        switch (this.mode) {
            default: {
                return ((Callable)this.callable).toString();
            }
            case 0: 
        }
        return ((ValueProvider2)this.callable).toString();
    }

    @Override
    public final void setFailure(Throwable th) {
        switch (this.mode) {
            default: {
                this.future.fail(th);
                return;
            }
            case 0: 
        }
        this.future.fail(th);
    }

    @Override
    public final void setResult(Object object) {
        switch (this.mode) {
            default: {
                this.future.complete(object);
                return;
            }
            case 0: 
        }
        // In mode 0 the value is the provider's SyncResult, so the future is completed with it
        // rather than with a plain value.
        this.future.completeWith((SyncResult)object);
    }

    @Override
    public final boolean isAlreadyDone() {
        switch (this.mode) {
            default: {
                return this.future.isDone();
            }
            case 0: 
        }
        return this.future.isDone();
    }

    public AsyncTask(TaskFuture future, ValueProvider2 provider) {
        this.mode = 0;
        this.future = future;
        this.callable = provider;
    }

    public final Object callable;
    public final int mode;
    public final TaskFuture future;
}
