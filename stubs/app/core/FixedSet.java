// Stand-in for a renamed class of Guava: ImmutableSet.
package app.core;

import java.util.Set;

/** An immutable set. */
public abstract class FixedSet extends FixedCollection implements Set {
    public final int kind;

    public FixedSet(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set that = (Set) other;
        return that.size() == size() && containsAll(that);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Object element : this) {
            hash += element == null ? 0 : element.hashCode();
        }
        return hash;
    }
}
