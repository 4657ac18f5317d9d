// Stand-in for a renamed class of Guava: Lists.TransformingSequentialList.
package app.core;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

/** A live view of a sequential list with every element passed through the function. */
public class MappedSequentialList extends AbstractSequentialList {
    public final List fromList;
    public final ElementTransform function;

    public MappedSequentialList(List fromList, ElementTransform function) {
        if (fromList == null || function == null) {
            throw new NullPointerException();
        }
        this.fromList = fromList;
        this.function = function;
    }

    @Override
    public ListIterator listIterator(int index) {
        return new MappingListIterator(this, fromList.listIterator(index), 0);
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
