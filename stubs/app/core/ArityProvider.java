// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.internal.FunctionBase.
package app.core;

/** A function object that knows how many parameters it takes. */
public interface ArityProvider {
    int getArity();
}
