// Stand-in for a renamed static helper of the bundled Guava (CollectPreconditions.checkNonnegative).
package app.core;

public final class Preconditions4 {

    private Preconditions4() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
