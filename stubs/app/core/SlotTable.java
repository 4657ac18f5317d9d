// Stand-in for a renamed class of the bundled Jetpack Compose runtime (SlotWriter): a cursor over groups of slots.
package app.core;

import java.util.Arrays;

/**
 * Each position holds one slot. A group starts at its head position and spans groupSizes[head]
 * positions, including the head, and nodeCounts[head] nodes. cursor is the current position and
 * nodeCount the number of nodes before it in the parent.
 */
public final class SlotTable {
    public final SlotStorage storage = new SlotStorage(16);
    public int[] groupSizes = new int[16];
    public int[] nodeCounts = new int[16];
    public int cursor;
    public int nodeCount;
    /** Above 0 while groups are being inserted; removal is not allowed then. */
    public int insertDepth;

    /** Adds a group head at the cursor that spans size positions and count nodes. */
    public void insertGroup(Object slot, int size, int count) {
        int position = cursor;
        storage.insert(position, slot);
        int used = storage.size();
        if (used > groupSizes.length) {
            groupSizes = Arrays.copyOf(groupSizes, used * 2);
            nodeCounts = Arrays.copyOf(nodeCounts, used * 2);
        }
        System.arraycopy(groupSizes, position, groupSizes, position + 1, used - 1 - position);
        System.arraycopy(nodeCounts, position, nodeCounts, position + 1, used - 1 - position);
        groupSizes[position] = Math.max(1, size);
        nodeCounts[position] = count;
    }

    /** Moves the cursor past the group at the cursor and returns the number of its nodes. */
    public int skipGroup() {
        int position = cursor;
        if (position >= storage.size()) {
            return 0;
        }
        int nodes = nodeCounts[position];
        cursor = position + Math.max(1, groupSizes[position]);
        nodeCount += nodes;
        return nodes;
    }

    /** Removes count positions starting at start. */
    public void removeRange(int start, int count) {
        if (count <= 0) {
            return;
        }
        int used = storage.size();
        storage.remove(start, count);
        System.arraycopy(groupSizes, start + count, groupSizes, start, used - start - count);
        System.arraycopy(nodeCounts, start + count, nodeCounts, start, used - start - count);
    }
}
