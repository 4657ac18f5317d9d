// Stand-in for a renamed class of Guava: com.google.common.collect.Ordering.
package app.core;

import java.util.Comparator;

/** A comparator with a few helpers. */
public abstract class BaseOrdering implements Comparator {
    /** The ordering that compares the other way round. */
    public Comparator reverse() {
        final BaseOrdering forward = this;
        return new Comparator() {
            @Override
            public int compare(Object left, Object right) {
                return forward.compare(right, left);
            }
        };
    }

    /** The greater of the two (the first when they are equal). */
    public Object max(Object a, Object b) {
        return compare(a, b) >= 0 ? a : b;
    }

    /** The lesser of the two (the first when they are equal). */
    public Object min(Object a, Object b) {
        return compare(a, b) <= 0 ? a : b;
    }
}
