// Stand-in for a renamed class of the bundled Jetpack Compose runtime: the slot array of a slot table, with a gap.
package app.core;

/**
 * Slots are stored in one array with a gap of unused entries at gapStart. slotIndex maps a
 * logical position to its index in the array, skipping the gap.
 */
public final class SlotStorage {
    public Object[] slots;
    public int gapStart;
    public int gapLength;

    public SlotStorage(int capacity) {
        this.slots = new Object[capacity];
        this.gapStart = 0;
        this.gapLength = capacity;
    }

    /** Number of used slots. */
    public int size() {
        return slots.length - gapLength;
    }

    public int slotIndex(int position) {
        return position < gapStart ? position : position + gapLength;
    }

    /** Moves the gap so it starts at position. */
    public void moveGap(int position) {
        if (position == gapStart) {
            return;
        }
        if (position < gapStart) {
            System.arraycopy(slots, position, slots, position + gapLength, gapStart - position);
        } else {
            System.arraycopy(slots, gapStart + gapLength, slots, gapStart, position - gapStart);
        }
        gapStart = position;
        java.util.Arrays.fill(slots, gapStart, gapStart + gapLength, null);
    }

    /** Inserts value at position, growing the array when the gap is used up. */
    public void insert(int position, Object value) {
        if (gapLength == 0) {
            int oldLength = slots.length;
            Object[] grown = new Object[Math.max(8, oldLength * 2)];
            System.arraycopy(slots, 0, grown, 0, oldLength);
            slots = grown;
            gapStart = oldLength;
            gapLength = grown.length - oldLength;
        }
        moveGap(position);
        slots[position] = value;
        gapStart++;
        gapLength--;
    }

    /** Removes count slots starting at position by widening the gap over them. */
    public void remove(int position, int count) {
        moveGap(position + count);
        java.util.Arrays.fill(slots, position, position + count, null);
        gapStart = position;
        gapLength += count;
    }
}
