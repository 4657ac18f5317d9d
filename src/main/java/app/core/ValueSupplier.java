package app.core;

/**
 * Single-method source of a value, returned as an untyped Object.
 */
public interface ValueSupplier {
    Object get();

    /** Same as get(); the name the memoizing supplier uses. */
    default Object obtain() {
        return get();
    }
}
