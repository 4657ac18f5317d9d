/*
 * Continuation frame for SuspendingTask: resumeWith stores the resumed value and sets the sign bit
 * of stateBits, keeping the lower bits, then re-enters SuspendingTask.resume with this frame.
 */
package app.core;

public final class ResumeState extends BaseContinuation {
    public SuspendingTask delegate;
    public Object result;
    public int stateBits;
    public final SuspendingTask owner;

    public ResumeState(SuspendingTask task, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = task;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return SuspendingTask.resume(this.owner, this);
    }
}
