/*
 * Base for function-like continuations that report a fixed arity. When not chained to a
 * completion, they render as their function interface type.
 */
package app.core;

public abstract class FunctionImpl extends BaseContinuation implements ArityProvider {
    public final int arity;

    public FunctionImpl(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With a completion, the continuation's own rendering is used.
        if (completion != null) {
            return super.toString();
        }
        Reflection.factory.getClass();
        // For example, "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
        // "Function1<java.lang.String, kotlin.Unit>".
        String string = getClass().getGenericInterfaces()[0].toString();
        if (string.startsWith("kotlin.jvm.functions.")) {
            // Drop the "kotlin.jvm.functions." package prefix
            string = string.substring(21);
        }
        Preconditions2.checkNotNullExpressionValue(string, "renderLambdaToString(this)");
        return string;
    }
}
