// Stand-in for a renamed class of protobuf-lite: FloatArrayList.
package app.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/** A list of floats stored unboxed. */
public class FloatArrayList extends AbstractList implements RandomAccess {
    public float[] values;
    public int size;

    public FloatArrayList() {
        this.values = new float[10];
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }

    public float getFloat(int index) {
        checkIndex(index);
        return values[index];
    }

    public void addFloat(float value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        values[size++] = value;
        modCount++;
    }

    @Override
    public Object get(int index) {
        return getFloat(index);
    }

    @Override
    public boolean add(Object value) {
        addFloat((Float) value);
        return true;
    }

    @Override
    public int size() {
        return size;
    }
}
