/*
 * Continuation frame for a suspend call: invokeSuspend stores the resumed result, sets the sign
 * bit of label, and re-enters dispatcher.invoke with this same frame.
 */
package app.core;

public final class e00 extends BaseContinuation {

    public SuspendFunction caller;
    public final SuspendFunction dispatcher;
    public int label;
    public Object result;

    public e00(SuspendFunction dispatcher, BaseContinuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit lets the invoked function tell a resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return dispatcher.invoke(this);
    }

}
