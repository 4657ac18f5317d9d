// Stand-in for a renamed interface of the dependency injection inside the Google libraries (javax.inject.Provider / dagger).
package app.core;

/**
 * Supplies a value. Implementations override get (one copy names it getValue); each default
 * forwards to the other.
 */
public interface Supplier {
    default Object get() {
        return getValue();
    }

    default Object getValue() {
        return get();
    }
}
