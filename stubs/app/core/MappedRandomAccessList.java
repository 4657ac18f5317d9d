// Stand-in for a renamed class of Guava: Lists.TransformingRandomAccessList.
package app.core;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** A live view of a random-access list with every element passed through the function. */
public class MappedRandomAccessList extends AbstractList implements RandomAccess {
    public final List fromList;
    public final ElementTransform function;

    public MappedRandomAccessList(List fromList, ElementTransform function) {
        if (fromList == null || function == null) {
            throw new NullPointerException();
        }
        this.fromList = fromList;
        this.function = function;
    }

    @Override
    public Object get(int index) {
        return function.apply(fromList.get(index));
    }

    @Override
    public ListIterator listIterator(int index) {
        return new MappingListIterator(this, fromList.listIterator(index), 1);
    }

    @Override
    public Object remove(int index) {
        return function.apply(fromList.remove(index));
    }

    @Override
    public boolean isEmpty() {
        return fromList.isEmpty();
    }

    @Override
    public int size() {
        return fromList.size();
    }

    @Override
    public void clear() {
        fromList.clear();
    }
}
