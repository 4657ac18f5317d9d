/*
 * Continuation frame for IterationTask.iterate. Each resumption stores the result, sets the
 * label's sign bit and re-enters iterate with null arguments and this frame, which returns
 * whatever iterate returns.
 */
package app.core;

import java.io.Serializable;
import java.util.Iterator;

public final class SuspendingIterator extends BaseContinuation {
    public Serializable state;
    public Iterator iterator;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspended function.
        this.label |= Integer.MIN_VALUE;
        return IterationTask.iterate(null, null, this);
    }

    public SuspendingIterator(ResumeHandle completion) {
        super(completion);
    }
}
