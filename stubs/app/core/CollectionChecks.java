// Stand-in for a renamed class of Guava: CollectPreconditions.
package app.core;

/** Guava's collection-size checks. */
public final class CollectionChecks {

    private CollectionChecks() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static int checkNonnegative(int value, String name) {
        return checkNonNegative(value, name);
    }
}
