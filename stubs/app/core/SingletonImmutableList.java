// Stand-in for a renamed class of Guava: SingletonImmutableSet.
package app.core;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** An immutable set holding exactly one non-null element. */
public final class SingletonImmutableList extends ImmutableCollection implements Set {
    public final Object element;

    public SingletonImmutableList(Object element) {
        if (element == null) {
            throw new NullPointerException();
        }
        this.element = element;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean contains(Object object) {
        return element.equals(object);
    }

    @Override
    public Iterator iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public int copyIntoArray(int offset, Object[] dst) {
        dst[offset] = element;
        return offset + 1;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        return object instanceof Set && ((Set) object).size() == 1 && ((Set) object).contains(element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }

    @Override
    public String toString() {
        return "[" + element + "]";
    }
}
