// Stand-in for a renamed class of protobuf-javalite: ProtobufArrayList (the array-backed repeated field, with the
// shared immutable empty list), in the form one bundled copy uses.
package app.core;

import java.util.Arrays;

/**
 * An array-backed repeated field; EMPTY is immutable and is replaced by a mutable copy before a
 * change. MessageArrayList is the same class under the other copy's names.
 */
public class ArrayMessageList extends BaseMessageList {
    public static final ArrayMessageList EMPTY = new ArrayMessageList(new Object[0], 0, false);

    private Object[] array;
    private int size;

    public ArrayMessageList() {
        this(new Object[10], 0, true);
    }

    ArrayMessageList(Object[] array, int size, boolean mutable) {
        this.array = array;
        this.size = size;
        this.mutable = mutable;
    }

    @Override
    public MessageList copyWithCapacity(int capacity) {
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return newList(Arrays.copyOf(this.array, capacity), this.size, true);
    }

    /** A list of this class over the given array. */
    ArrayMessageList newList(Object[] array, int size, boolean mutable) {
        return new ArrayMessageList(array, size, mutable);
    }

    @Override
    public MessageList withCapacity(int capacity) {
        return copyWithCapacity(capacity);
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public boolean add(Object element) {
        checkMutable();
        if (this.size == this.array.length) {
            this.array = Arrays.copyOf(this.array, ((this.size * 3) / 2) + 1);
        }
        this.array[this.size++] = element;
        this.modCount++;
        return true;
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        if (this.size == this.array.length) {
            this.array = Arrays.copyOf(this.array, ((this.size * 3) / 2) + 1);
        }
        System.arraycopy(this.array, index, this.array, index + 1, this.size - index);
        this.array[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        checkIndex(index);
        Object previous = this.array[index];
        this.array[index] = element;
        this.modCount++;
        return previous;
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        checkIndex(index);
        Object removed = this.array[index];
        if (index < this.size - 1) {
            System.arraycopy(this.array, index + 1, this.array, index, (this.size - index) - 1);
        }
        this.size--;
        this.array[this.size] = null;
        this.modCount++;
        return removed;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
    }
}
