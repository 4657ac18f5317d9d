// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.internal.Lambda.
package app.core;

/** Base of compiled lambdas: remembers the number of parameters. */
public abstract class AbstractFunction implements ArityProvider {
    public final int arity;

    public AbstractFunction(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        String name = getClass().getName();
        return "Function" + arity + "<" + name + ">";
    }
}
