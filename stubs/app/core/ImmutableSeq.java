// Stand-in for a renamed class of Guava: ImmutableList (its emptiness and the shared empty iterator).
package app.core;

import java.util.Collections;

public abstract class ImmutableSeq {
    public static final SeqIterator EMPTY_ITERATOR = null;

    public abstract int size();

    public abstract Object get(int index);

    /** Whether an element equals o (null matches null). */
    public boolean contains(Object o) {
        for (int i = 0; i < size(); i++) {
            if (java.util.Objects.equals(get(i), o)) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return size() == 0;
    }
}
