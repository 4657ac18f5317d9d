// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.functions.Function2.
package app.core;

/** A function of two arguments. */
public interface Combiner {
    Object invoke(Object first, Object second);
}
