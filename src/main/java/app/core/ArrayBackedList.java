/*
 * Keeps a list in an Object array whose length may exceed the number of used slots, and grows that
 * array by about half when an add finds it full. Every write first calls checkMutable and then
 * bumps modCount. Index reads and writes check the index against the used size, not the array
 * length. mutableCopyWithCapacity gives a mutable copy backed by a larger array. EMPTY wraps a
 * zero-length array with size 0.
 */
package app.core;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList
extends ProtoListBase
implements RandomAccess {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0], 0, false);
    public Object[] elements;
    public int size;

    /**
     * n is the count of used slots at the front of the array; the flag is handed to the
     * superclass.
     */
    public ArrayBackedList(Object[] objectArray, int n, boolean bl) {
        super(bl);
        this.elements = objectArray;
        this.size = n;
    }

    @Override
    public void add(int n, Object object) {
        this.checkMutable();
        // Inserting at n == size appends; anything below 0 or above size falls through to the
        // exception.
        if (n >= 0) {
            int n1 = this.size;
            if (n <= n1) {
                Object[] objectArray = this.elements;
                // With spare room, elements from n onward shift right by one in place.
                if (n1 < objectArray.length) {
                    System.arraycopy(objectArray, n, objectArray, n + 1, n1 - n);
                } else {
                    // Grow by half when full
                    Object[] grown = new Object[n1 * 3 / 2 + 1];
                    // The copy is split around n so the grown array is left with a gap at n for
                    // the new element; with 4 elements the new length is 4*3/2+1 = 7.
                    System.arraycopy(objectArray, 0, grown, 0, n);
                    System.arraycopy(this.elements, n, grown, n + 1, this.size - n);
                    this.elements = grown;
                }
                this.elements[n] = object;
                ++this.size;
                ++this.modCount;
                return;
            }
        }
        throw new IndexOutOfBoundsException(StringHelper.join(n, this.size, "Index:", ", Size:"));
    }

    @Override
    public Object get(int n) {
        this.checkIndex(n);
        return this.elements[n];
    }

    @Override
    public Object remove(int n) {
        this.checkMutable();
        this.checkIndex(n);
        Object[] objectArray = this.elements;
        Object object = objectArray[n];
        // Only elements after n shift left; removing the last element skips the copy.
        if (n < this.size - 1) {
            System.arraycopy(objectArray, n + 1, objectArray, n, this.size - n - 1);
        }
        --this.size;
        ++this.modCount;
        return object;
    }

    @Override
    public MutableProtoList mutableCopyWithCapacity(int n) {
        // The requested capacity must hold every current element; extra slots are null-padded by
        // Arrays.copyOf, and passing true marks the copy as mutable.
        if (n < this.size) throw new IllegalArgumentException();
        return new ArrayBackedList(Arrays.copyOf(this.elements, n), this.size, true);
    }

    @Override
    public Object set(int n, Object object) {
        this.checkMutable();
        this.checkIndex(n);
        Object[] objectArray = this.elements;
        Object previous = objectArray[n];
        objectArray[n] = object;
        ++this.modCount;
        return previous;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public boolean add(Object object) {
        this.checkMutable();
        int n = this.size;
        Object[] objectArray = this.elements;
        // Same growth rule as insertion: a full list of 10 grows to 16 slots, and a zero-length
        // array grows to 1.
        if (n == objectArray.length) {
            objectArray = new Object[n * 3 / 2 + 1];
            System.arraycopy(this.elements, 0, objectArray, 0, n);
            this.elements = objectArray;
        }
        // Re-reads the fields so the write lands in the grown array when growth happened.
        objectArray = this.elements;
        n = this.size;
        this.size = n + 1;
        objectArray[n] = object;
        ++this.modCount;
        return true;
    }

    /**
     * Valid indexes run from 0 to size-1; the array may be longer, so its length is not used here.
     */
    public final void checkIndex(int n) {
        if (n < 0 || n >= this.size) {
            throw new IndexOutOfBoundsException(StringHelper.join(n, this.size, "Index:", ", Size:"));
        }
    }
}
