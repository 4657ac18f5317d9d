// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.functions.Function1 (as taken by the snapshot observer).
package app.core;

/** A function of one argument. */
public interface UnaryFunction {
    Object invoke(Object value);
}
