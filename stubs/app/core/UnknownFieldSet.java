// Stand-in for a renamed class of protobuf-lite: UnknownFieldSetLite (tags and values of fields the message type does not know).
package app.core;

import java.util.Arrays;

/** Unknown fields as parallel arrays of tags and values; EMPTY is shared and never written to. */
public final class UnknownFieldSet {
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] values;
    public boolean isMutable;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public void ensureCapacity(int minCapacity) {
        if (minCapacity > tags.length) {
            int newCapacity = Math.max(minCapacity, count < 4 ? 8 : count + (count >> 1));
            tags = Arrays.copyOf(tags, newCapacity);
            values = Arrays.copyOf(values, newCapacity);
        }
    }

    /** Appends a field (tag = field number << 3 | wire type). */
    public void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        ensureCapacity(count + 1);
        tags[count] = tag;
        values[count] = value;
        count++;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet that = (UnknownFieldSet) other;
        if (count != that.count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (tags[i] != that.tags[i] || !values[i].equals(that.values[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 17;
        for (int i = 0; i < count; i++) {
            h = h * 31 + tags[i];
            h = h * 31 + values[i].hashCode();
        }
        return h * 31 + count;
    }
}
