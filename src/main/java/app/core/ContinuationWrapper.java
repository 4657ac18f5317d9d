/*
 * A continuation that, when resumed, stores the result, sets the top bit of label, and passes
 * itself back to SessionKey.resume with the parent session.
 */
package app.core;

public final class ContinuationWrapper extends BaseContinuation {
    public SessionKey target;
    public final SessionKey parent;
    public int label;
    public Object result;

    public ContinuationWrapper(SessionKey session, BaseContinuation completion) {
        super(completion);
        this.parent = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionKey.resume(this.parent, this);
    }
}
