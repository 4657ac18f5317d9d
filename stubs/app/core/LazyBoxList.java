// Stand-in for a renamed class of the bundled mp4parser (isoparser): LazyList (a list filled from an iterator as
// its elements are asked for).
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** The elements of {@code underlying}, then those {@code source} still has (added to underlying as read). */
public final class LazyBoxList extends AbstractList<Box> {
    private final List<Box> underlying;
    private final Iterator<Box> source;

    public LazyBoxList(List<Box> underlying, Iterator<Box> source) {
        this.underlying = underlying;
        this.source = source;
    }

    @Override
    public Box get(int index) {
        while (this.underlying.size() <= index) {
            if (!this.source.hasNext()) {
                throw new NoSuchElementException();
            }
            this.underlying.add(this.source.next());
        }
        return this.underlying.get(index);
    }

    @Override
    public Iterator<Box> iterator() {
        return new Iterator<Box>() {
            private int position;

            @Override
            public boolean hasNext() {
                return this.position < underlying.size() || source.hasNext();
            }

            @Override
            public Box next() {
                if (this.position >= underlying.size()) {
                    underlying.add(source.next());
                }
                return underlying.get(this.position++);
            }
        };
    }

    @Override
    public int size() {
        while (this.source.hasNext()) {
            this.underlying.add(this.source.next());
        }
        return this.underlying.size();
    }
}
