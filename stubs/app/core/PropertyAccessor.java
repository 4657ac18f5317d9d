// Stand-in for a renamed class of the Kotlin stdlib: kotlin.reflect.KProperty0.
package app.core;

/** A property without receiver parameter: read with get() or invoke(). */
public interface PropertyAccessor {
    Object get();

    Object invoke();

    /** Makes sure the reflected form is available (throws when it is not). */
    void ensureResolved();
}
