package app.core;

/** Helpers of the app's local stores. */
public final class StoreUtils {

    private StoreUtils() {
    }

    /** Removes every value of the store (on logout). */
    public static void clear(LocalStore store) {
        store.clear();
    }
}
