// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.functions.Function3 as used by Modifier.composed.
package app.core;

/** The factory of a composed modifier: (modifier, composer, changed flags[, defaults]) -> modifier. */
public interface LambdaBase {
    Object invoke(Object receiver, Object composer, Object changed, Object defaults);
}
