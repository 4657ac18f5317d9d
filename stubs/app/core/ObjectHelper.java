// Stand-in for a renamed static helper of the bundled Guava (Objects.equal).
package app.core;

public final class ObjectHelper {

    private ObjectHelper() {
    }

    public static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
