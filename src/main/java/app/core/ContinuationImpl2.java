/*
 * A continuation for a suspending call inside AsyncSource. It stores the value it is resumed with
 * and runs AsyncSource.next again with itself. A suspension marker is passed back unchanged, and
 * any other result is wrapped in a ResultBox.
 */
package app.core;

public final class ContinuationImpl2 extends BaseContinuation
{
    public final AsyncSource owner;
    /**
     * The state number that next reads; invokeSuspend sets its sign bit and keeps the lower bits.
     */
    public int label;
    public Object result;
    
    public ContinuationImpl2(final AsyncSource owner, final BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit before re-entering next, which can tell a resumption apart from a
        // first call in this way.
        this.label |= Integer.MIN_VALUE;
        final Object b = AsyncSource.next(this.owner, this);
        Object o = b;
        if (b == SuspendMarker.COROUTINE_SUSPENDED) {
            return b;
        }
        return new ResultBox(o);
    }
}
