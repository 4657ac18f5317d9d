// Stand-in for a renamed class of AndroidX recyclerview: ChildHelper.Bucket (which child indexes are hidden).
package app.core;

import java.util.BitSet;

/**
 * One bit per child index: set for a hidden child. Inserting or removing an index shifts the bits
 * above it.
 */
public final class ChildIndex {
    private BitSet bits = new BitSet();

    public ChildIndex() {
    }

    /** The argument is the initial (empty) bit word; it is not used. */
    public ChildIndex(long unused) {
    }

    public void insertAt(int index, boolean hidden) {
        BitSet shifted = new BitSet();
        for (int i = this.bits.nextSetBit(0); i >= 0; i = this.bits.nextSetBit(i + 1)) {
            shifted.set(i < index ? i : i + 1);
        }
        if (hidden) {
            shifted.set(index);
        }
        this.bits = shifted;
    }

    /** Removes the index and returns whether it was hidden. */
    public boolean removeAt(int index) {
        boolean was = this.bits.get(index);
        BitSet shifted = new BitSet();
        for (int i = this.bits.nextSetBit(0); i >= 0; i = this.bits.nextSetBit(i + 1)) {
            if (i != index) {
                shifted.set(i < index ? i : i - 1);
            }
        }
        this.bits = shifted;
        return was;
    }

    public boolean isHidden(int index) {
        return this.bits.get(index);
    }

    public void set(int index) {
        this.bits.set(index);
    }

    public void clear(int index) {
        this.bits.clear(index);
    }

    /** How many hidden children come before index. */
    public int offsetOf(int index) {
        return this.bits.get(0, Math.max(index, 0)).cardinality();
    }

    @Override
    public String toString() {
        return this.bits.toString();
    }
}
