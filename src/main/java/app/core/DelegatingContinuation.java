/*
 * Wraps a Jj delegate: getContext answers with the ak given at construction, and every h value
 * goes straight to the delegate. getCallerFrame returns the delegate only when it is a
 * CoroutineStackFrame and null otherwise. getStackTraceElement always returns null.
 */
package app.core;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class DelegatingContinuation
implements Jj,
CoroutineStackFrame {
    public final Jj delegate;
    public final ak context;

    public DelegatingContinuation(Jj delegate, ak context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Jj delegate = this.delegate;
        CoroutineStackFrame frame = delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame)delegate : null;
        return frame;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final ak getContext() {
        return this.context;
    }

    @Override
    public final void h(Object object) {
        this.delegate.h(object);
    }
}
