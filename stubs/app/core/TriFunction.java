// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.functions.Function3.
package app.core;

/** A function of three arguments. */
public interface TriFunction {
    Object invoke(Object first, Object second, Object third);
}
