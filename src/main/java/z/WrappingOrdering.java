/*
 * Adapts a ValueComparator into a serializable BaseOrdering by delegating comparison, equality,
 * hashing and string form to it. Two instances are equal exactly when their comparators are equal,
 * which keeps hashCode consistent because both come from the comparator.
 */
package z;

import app.core.*;

import java.io.Serializable;

public final class WrappingOrdering extends BaseOrdering implements Serializable {
    /**
     * Serializing this ordering succeeds only if the comparator is itself serializable.
     */
    public final ValueComparator comparator;

    public WrappingOrdering(ValueComparator comparator) {
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return this.comparator.compare(first, second);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof WrappingOrdering) {
            return this.comparator.equals(((WrappingOrdering) other).comparator);
        }
        // Any other type, and null, is unequal.
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.comparator.toString();
    }
}
