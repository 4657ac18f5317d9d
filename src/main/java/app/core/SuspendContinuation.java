/*
 * Resumes a suspended call by storing the resumed value and invoking the target again with this
 * continuation.
 */
package app.core;

public final class SuspendContinuation extends BaseContinuation
{
    public int label;
    public Object result;
    public final SuspendFunction target;
    
    public SuspendContinuation(final SuspendFunction target, final BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.target = target;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the top bit is set, so the lower bits of label are left as they were when the call
        // is re-entered.
        this.label |= Integer.MIN_VALUE;
        final Object invoke = this.target.invoke(null, 0, 0L, this);
        // The suspension marker is passed through unchanged. Any other value is a finished result
        // and is wrapped in ResultBox.
        if (invoke == SuspendMarker.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return new ResultBox(invoke);
    }
}
