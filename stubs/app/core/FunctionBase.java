// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.internal.Lambda (second name).
package app.core;

/** Base of compiled lambdas: remembers the number of parameters. */
public abstract class FunctionBase extends AbstractFunction {
    public FunctionBase(int arity) {
        super(arity);
    }
}
