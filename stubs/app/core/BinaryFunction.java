// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.functions.Function2 (as implemented with apply).
package app.core;

/** A function of two arguments. */
public interface BinaryFunction {
    Object apply(Object first, Object second);
}
