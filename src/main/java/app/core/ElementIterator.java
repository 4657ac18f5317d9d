/*
 * Iterates read-only by index over one of four sources: the bytes of a BytePayload, a reflectively
 * accessed array, an IndexedSequence or an IndexedList. The constructor used fixes the mode. The
 * end index is captured at construction, so later size changes in the source are not seen. Removal
 * is never supported.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementIterator implements Iterator {
    /**
     * 0 is BytePayload, 1 ArrayWrapper, 2 IndexedSequence, 3 IndexedList; the mode picks the cast
     * in next and the comparison in hasNext.
     */
    public final int mode;
    public int limit;
    public int position;
    public final Object source;

    // In mode 1 the running index is kept in limit and position holds the array length.
    public ElementIterator(ArrayWrapper array) {
        this.mode = 1;
        this.source = array;
        this.position = Array.getLength(array.values);
        this.limit = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.position < this.limit;
            case 1:
                return this.limit < this.position;
            case 2:
                return this.position < this.limit;
            default:
                return this.position < this.limit;
        }
    }

    /**
     * Each mode returns the element at the cursor and advances it, throwing NoSuchElementException
     * at the end; e.g. a payload of size 3 yields indexes 0, 1 and 2, then throws.
     */
    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                int index = this.position;
                if (index < this.limit) {
                    this.position = index + 1;
                    return ((BytePayload) this.source).bytes[index];
                }
                throw new NoSuchElementException();
            }
            case 1: {
                if (hasNext()) {
                    int index = this.limit;
                    this.limit = index + 1;
                    return Array.get(((ArrayWrapper) this.source).values, index);
                }
                throw new NoSuchElementException();
            }
            case 2: {
                int index = this.position;
                if (index < this.limit) {
                    this.position = index + 1;
                    return ((IndexedSequence) this.source).elementAt(index);
                }
                throw new NoSuchElementException();
            }
            default: {
                int index = this.position;
                if (index < this.limit) {
                    this.position = index + 1;
                    return ((IndexedList) this.source).elementAt(index);
                }
                throw new NoSuchElementException();
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The count is read once here, so the range stays fixed for the iterator's life.
     */
    public ElementIterator(IndexedList list) {
        this.mode = 3;
        this.source = list;
        this.limit = list.count();
        this.position = 0;
    }

    public ElementIterator(BytePayload bytePayload) {
        this.mode = 0;
        this.source = bytePayload;
        this.limit = bytePayload.size();
        this.position = 0;
    }

    public ElementIterator(IndexedSequence sequence) {
        this.mode = 2;
        this.source = sequence;
        this.limit = sequence.count();
        this.position = 0;
    }
}
