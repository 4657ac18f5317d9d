// Stand-in for a renamed class of Guava: Lists.TransformingRandomAccessList (name used by ByteStreams).
package app.core;

import java.util.List;

/** A live, random-access view of a list with every element passed through the function. */
public final class RandomAccessWrappedList extends MappedRandomAccessList {
    public RandomAccessWrappedList(List fromList, ElementTransform function) {
        super(fromList, function);
    }
}
