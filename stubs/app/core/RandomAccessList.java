// Stand-in for a renamed class of protobuf-lite: IntArrayList.
package app.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/** A list of ints stored unboxed. */
public class RandomAccessList extends AbstractList implements RandomAccess {
    public int[] values;
    public int size;

    public RandomAccessList() {
        this.values = new int[10];
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }

    public int getInt(int index) {
        checkIndex(index);
        return values[index];
    }

    public void addInt(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        values[size++] = value;
        modCount++;
    }

    @Override
    public Object get(int index) {
        return getInt(index);
    }

    @Override
    public boolean add(Object value) {
        addInt((Integer) value);
        return true;
    }

    @Override
    public int size() {
        return size;
    }
}
