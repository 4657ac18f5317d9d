// Stand-in for R8-merged async functions of the ads SDK (kind 16: runs a ResultOperator and wraps its result as a future).
package app.core;

public final class OperatorAdapter implements AsyncTransform {
    public final int kind;
    public final ResultOperator operator;

    public OperatorAdapter(int kind, ResultOperator operator) {
        this.kind = kind;
        this.operator = operator;
    }

    @Override
    public SyncResult apply(Object input) throws Exception {
        return FutureUtils.immediateFuture(this.operator.apply(input));
    }
}
