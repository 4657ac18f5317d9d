// Stand-in for a renamed class of Guava: ImmutableList (its emptiness and the shared empty iterator).
package app.core;

import java.util.Collections;

public abstract class ImmutableSeq {
    public static final SeqIterator EMPTY_ITERATOR = null;

    public abstract int size();

    public boolean isEmpty() {
        return size() == 0;
    }
}
