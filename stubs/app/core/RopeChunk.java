// Stand-in for a renamed class of protobuf-javalite: RopeByteString (a byte string made of two halves).
package app.core;

import java.util.ArrayList;

/**
 * The concatenation of left and right. MIN_LENGTHS holds, for each tree depth, the shortest
 * length a balanced rope of that depth may have (a Fibonacci sequence starting 1, 1).
 */
public final class RopeChunk extends ByteChunk {
    public static final int[] MIN_LENGTHS;

    static {
        ArrayList<Integer> lengths = new ArrayList<>();
        int first = 1;
        int second = 1;
        while (second > 0) {
            lengths.add(first);
            int next = first + second;
            first = second;
            second = next;
        }
        lengths.add(Integer.MAX_VALUE);
        MIN_LENGTHS = new int[lengths.size()];
        for (int i = 0; i < MIN_LENGTHS.length; i++) {
            MIN_LENGTHS[i] = lengths.get(i);
        }
    }

    public final ByteChunk left;
    public final ByteChunk right;
    public final int leftLength;
    public final int totalLength;
    public final int depth;

    public RopeChunk(ByteChunk left, ByteChunk right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = this.leftLength + right.size();
        this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    /** The minimum length of a balanced rope of the given depth; past the table, MAX_VALUE. */
    public static int minLength(int depth) {
        if (depth >= MIN_LENGTHS.length) {
            return Integer.MAX_VALUE;
        }
        return MIN_LENGTHS[depth];
    }

    @Override
    public int size() {
        return this.totalLength;
    }

    @Override
    public byte byteAt(int index) {
        if (index < 0 || index >= this.totalLength) {
            throw new ArrayIndexOutOfBoundsException("Index " + index + " out of range " + this.totalLength);
        }
        return index < this.leftLength ? this.left.byteAt(index) : this.right.byteAt(index - this.leftLength);
    }

    @Override
    public boolean isBalanced() {
        return this.totalLength >= minLength(this.depth);
    }

    @Override
    public int treeDepth() {
        return this.depth;
    }
}
