// Stand-in for a renamed class of protobuf-javalite: ProtobufArrayList (the array-backed repeated field, with the
// shared immutable empty list).
package app.core;

import java.util.Arrays;

/** An array-backed repeated field; EMPTY is immutable and is replaced by a mutable copy before a change. */
public final class ProtoArrayList extends ProtoListBase implements ProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new Object[0], 0, false);

    private Object[] array;
    private int size;

    public ProtoArrayList() {
        this(new Object[10], 0, true);
    }

    private ProtoArrayList(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public ProtoArrayList mutableCopyWithCapacity(int capacity) {
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new ProtoArrayList(Arrays.copyOf(this.array, capacity), this.size, true);
    }

    @Override
    public MessageList copyWithCapacity(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }

    @Override
    public MessageList withCapacity(int capacity) {
        return mutableCopyWithCapacity(capacity);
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
