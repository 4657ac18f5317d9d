/*
 * Null-tolerant equality: same reference, including both null, or first.equals(second).
 */
package app.core;

public abstract class ObjectUtils {
    public static boolean areEqual(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
