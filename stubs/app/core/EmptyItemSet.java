// Stand-in for a renamed class of the Kotlin standard library: kotlin.collections.EmptySet (the shared empty set).
package app.core;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptyItemSet extends AbstractSet<Object> implements Serializable {
    public static final EmptyItemSet INSTANCE = new EmptyItemSet();
    private static final long serialVersionUID = 3406603774387020532L;

    private EmptyItemSet() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
