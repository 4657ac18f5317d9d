// Stand-in for a renamed class of Guava: com.google.common.collect.ImmutableList.
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/** An immutable, random-access list; null elements are not allowed. */
public abstract class AbstractImmutableList extends ImmutableCollection implements List, RandomAccess {

    /** Wraps the first size slots of the array (not copied) as a list. */
    public static AbstractImmutableList asImmutable(int size, Object[] elements) {
        return size == 0 ? ImmutableObjectArray.EMPTY : new ImmutableObjectArray(size, elements);
    }

    /** Like asImmutable, after checking that none of the first count elements is null. */
    public static AbstractImmutableList fromArray(int count, Object[] elements) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return asImmutable(count, elements);
    }

    /** An immutable copy of the collection; an immutable list that is not a partial view is returned as is. */
    public static AbstractImmutableList copyOf(Collection elements) {
        if (elements instanceof AbstractImmutableList) {
            AbstractImmutableList list = (AbstractImmutableList) elements;
            if (!list.isPartial()) {
                return list;
            }
            return fromArray(list.size(), list.toArray());
        }
        Object[] array = elements.toArray();
        return fromArray(array.length, array);
    }

    public boolean isRandomAccess() {
        return true;
    }

    @Override
    public abstract Object get(int index);

    @Override
    public int copyIntoArray(int offset, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public int indexOf(Object object) {
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableIterator listIterator() {
        return listIterator(0);
    }

    /** A read-only iterator starting at the index. */
    @Override
    public ImmutableIterator listIterator(final int index) {
        final int size = size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must not be greater than size (" + size + ")");
        }
        return new ImmutableIterator() {
            private int position = index;

            @Override
            public boolean hasNext() {
                return position < size;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(position++);
            }

            @Override
            public boolean hasPrevious() {
                return position > 0;
            }

            @Override
            public Object previous() {
                if (!hasPrevious()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(--position);
            }

            @Override
            public int nextIndex() {
                return position;
            }

            @Override
            public int previousIndex() {
                return position - 1;
            }
        };
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        int size = size();
        if (fromIndex < 0 || toIndex > size || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        int length = toIndex - fromIndex;
        if (length == size) {
            return this;
        }
        Object[] part = new Object[length];
        for (int i = 0; i < length; i++) {
            part[i] = get(fromIndex + i);
        }
        return asImmutable(length, part);
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List other = (List) object;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        Iterator it = other.iterator();
        for (int i = 0; i < size; i++) {
            Object mine = get(i);
            Object theirs = it.next();
            if (mine == null ? theirs != null : !mine.equals(theirs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            Object element = get(i);
            hash = 31 * hash + (element == null ? 0 : element.hashCode());
        }
        return hash;
    }
}
