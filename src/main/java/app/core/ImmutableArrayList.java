package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A fixed, read-only list: every mutator throws UnsupportedOperationException.
 */
public abstract class ImmutableArrayList extends AbstractCollection2 implements List, RandomAccess
{
    public static final ListItr EMPTY;

    @Override
    public final boolean contains(final Object o) {
        return this.indexOf(o) >= 0;
    }

    /**
     * The array must have room for at least size() elements. Returns the number of elements
     * written.
     */
    @Override
    public int copyInto(final Object[] array) {
        final int size = this.size();
        for (int i = 0; i < size; ++i) {
            array[i] = this.get(i);
        }
        return size;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        final List list = (List)o;
        final int size = this.size();
        if (size != list.size()) {
            return false;
        }
        // RandomAccess lists are compared by index. Any other list is walked with iterators, and
        // both iterators must run out together.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; ++i) {
                final Object value = this.get(i);
                final Object value2 = list.get(i);
                if (value != value2 && (value == null || !value.equals(value2))) {
                    return false;
                }
            }
            return true;
        }
        final ListItr listIterator = this.listIterator(0);
        final Iterator iterator = list.iterator();
        while (listIterator.hasNext()) {
            if (!iterator.hasNext()) {
                return false;
            }
            final Object next = listIterator.next();
            final Object next2 = iterator.next();
            if (next != next2 && (next == null || !next.equals(next2))) {
                return false;
            }
        }
        return !iterator.hasNext();
    }

    /**
     * Uses the List.hashCode formula, so an equal list of another type hashes the same. For
     * example, [1, 2] gives (31·1 + 1)·31 + 2 = 994.
     */
    @Override
    public final int hashCode() {
        final int size = this.size();
        int n = 1;
        for (int i = 0; i < size; ++i) {
            n = n * 31 + this.get(i).hashCode();
        }
        return n;
    }

    @Override
    public final int indexOf(final Object o) {
        // null is never matched, so no element is ever compared against null.
        if (o == null) {
            return -1;
        }
        for (int size = this.size(), i = 0; i < size; ++i) {
            if (o.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final int lastIndexOf(final Object o) {
        if (o == null) {
            return -1;
        }
        for (int i = this.size() - 1; i >= 0; --i) {
            if (o.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    /**
     * n may equal size(), which places the iterator past the last element. Every empty list shares
     * the single EMPTY iterator.
     */
    @Override
    public final ListItr listIterator(final int n) {
        final int size = this.size();
        if (n < 0 || n > size) {
            throw new IndexOutOfBoundsException(RangeChecks.formatIndexError(n, size, "index"));
        }
        if (this.isEmpty()) {
            return ImmutableArrayList.EMPTY;
        }
        return new ListItr(this, n);
    }

    static {
        EMPTY = new ListItr(EmptyList.INSTANCE, 0);
    }
    @Override
    public final void add(final int n, final Object o) {
        throw new UnsupportedOperationException();
    }
    @Override
    public final boolean addAll(final int n, final Collection collection) {
        throw new UnsupportedOperationException();
    }
    @Override
    public final Object remove(final int i) {
        throw new UnsupportedOperationException();
    }
    @Override
    public final Object set(final int n, final Object o) {
        throw new UnsupportedOperationException();
    }

    /**
     * The full range returns this list and a zero-length range returns EmptyList.INSTANCE.
     * Otherwise the result is a view; for example, subList(2, 5) has offset 2 and length 3.
     */
    @Override
    public ImmutableArrayList subList(final int n, final int n2) {
        RangeChecks.checkSubListRange(n, n2, this.size());
        final int n3 = n2 - n;
        if (n3 == this.size()) {
            return this;
        }
        if (n3 == 0) {
            return EmptyList.INSTANCE;
        }
        return new SubList(this, n, n3);
    }
}
