// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.functions.Function0.
package app.core;

/** A function without arguments. */
public interface Callback2 {
    Object invoke();

    /** Calls the function and drops its result. */
    default void run() {
        invoke();
    }
}
