/*
 * Stores a resumed value and calls the owner's execute with itself, so the owner can continue from
 * label.
 */
package app.core;

// Result continuation for suspend functions
public final class ResultContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public ComboCallback context;
    public final ContinuationOwner owner;

    public ResultContinuation(ContinuationOwner owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit as a resumed marker; for example, label 1 becomes Integer.MIN_VALUE |
        // 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
