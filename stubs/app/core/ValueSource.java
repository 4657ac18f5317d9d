// Stand-in for a renamed class of the Kotlin stdlib / javax.inject: kotlin.Lazy / Provider.
package app.core;

/** Supplies a value on request. */
public interface ValueSource {
    Object getValue();

    /** Same as getValue(). */
    default Object provide() {
        return getValue();
    }
}
