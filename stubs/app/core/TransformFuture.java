// Stand-in for a renamed class of Guava: AbstractTransformFuture / AbstractCatchingFuture (merged).
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Listens on an input future. Built with a function and an input it transforms the input's value;
 * built with an input, an exception type and a function it replaces a failure of that type by the
 * function's result. The outcome is delivered through {@link #setFuture(Object)}.
 */
public class TransformFuture extends AbstractFuture implements Runnable {
    public SyncResult inputFuture;
    public Class exceptionType;
    public Object function;
    public final boolean catching;

    public TransformFuture(Object function, SyncResult input) {
        this.function = function;
        this.inputFuture = input;
        this.catching = false;
    }

    public TransformFuture(SyncResult input, Class exceptionType, Object function) {
        this.inputFuture = input;
        this.exceptionType = exceptionType;
        this.function = function;
        this.catching = true;
    }

    /** Computes the fallback for a failure of the input (catching mode). */
    public Object applyFunction(Object function, Throwable error) throws Exception {
        return ((Function2) function).apply(error);
    }

    /** Computes the result from the input's value (transform mode). */
    public Object transformValue(Object function, Object value) throws Exception {
        return ((Function2) function).apply(value);
    }

    /** Delivers the computed result; subclasses whose function yields a future bind to it instead. */
    public void setFuture(Object result) {
        set(result);
    }

    /** Completes this future with the outcome of the given future. */
    public final void setResult(SyncResult result) {
        super.setFuture(result);
    }

    @Override
    public final void run() {
        SyncResult input = this.inputFuture;
        Object fn = this.function;
        if (isCancelled() || input == null || fn == null) {
            return;
        }
        this.inputFuture = null;
        this.function = null;
        Object value = null;
        Throwable failure = null;
        try {
            if (input.isCancelled()) {
                throw new CancellationException();
            }
            value = input.get();
        } catch (ExecutionException e) {
            failure = e.getCause() != null ? e.getCause() : e;
        } catch (Throwable t) {
            failure = t;
        }
        if (!catching) {
            if (failure instanceof CancellationException) {
                cancel(false);
                return;
            }
            if (failure != null) {
                setException(failure);
                return;
            }
            Object result;
            try {
                result = transformValue(fn, value);
            } catch (Throwable t) {
                setException(t);
                return;
            }
            setFuture(result);
            return;
        }
        if (failure == null) {
            set(value);
            return;
        }
        if (exceptionType != null && !exceptionType.isInstance(failure)) {
            super.setFuture(input);
            return;
        }
        Object fallback;
        try {
            fallback = applyFunction(fn, failure);
        } catch (Throwable t) {
            setException(t);
            return;
        }
        setFuture(fallback);
    }

    @Override
    public void afterDone() {
        SyncResult input = this.inputFuture;
        if (input != null && isCancelled()) {
            input.cancel(wasInterrupted());
        }
        this.inputFuture = null;
        this.exceptionType = null;
        this.function = null;
    }

    @Override
    public String pendingToString() {
        SyncResult input = this.inputFuture;
        Object fn = this.function;
        String base = super.pendingToString();
        String prefix = input != null ? "inputFuture=[" + input + "], " : "";
        if (fn != null) {
            return prefix + (catching ? "exceptionType=[" + exceptionType + "], fallback=[" : "function=[") + fn + "]";
        }
        return base != null ? prefix + base : null;
    }
}
