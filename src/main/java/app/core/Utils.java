/*
 * Collects static helpers. Binary searches run over a list of entries sorted by level and over a
 * flat list of key/entry pairs ordered by identity hashes, with insert and remove routines built
 * on them. Other helpers remove a slot-table group while releasing its state entries, append
 * values to a StringBuilder, and check for an instant app with a cache. The searches return a
 * match's index or -(insertion point + 1), which callers turn back into an insertion point.
 */
package app.core;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class Utils {
    public static final StringKey providerKey = new StringKey("provider");
    public static final StringKey providerKeyAlt = new StringKey("provider");
    public static final StringKey ambientMapKey = new StringKey("ambientMap");
    public static final StringKey providerValuesKey = new StringKey("providerValues");
    public static final StringKey providersKey = new StringKey("providers");
    public static final StringKey referenceKey = new StringKey("reference");
    public static Boolean instantAppCache;
    public static Context appContext;

    /**
     * Returns the first entry at or after level when its level is at most maxLevel: for levels 2,
     * 5, 9, level 4 with maxLevel 6 returns the entry at 5, while maxLevel 4 gives null.
     */
    public static final LevelEntry findEntry(ArrayList<LevelEntry> entries, int level, int maxLevel) {
        int insert = binarySearchLevel(level, entries);
        if (insert < 0) insert = -(insert + 1);
        if (insert < entries.size()) {
            LevelEntry entry = entries.get(insert);
            if (entry.level <= maxLevel) {
                return entry;
            }
            return null;
        }
        return null;
    }


    /**
     * Adds key and entry as adjacent slots at their sorted position, and does nothing when that
     * exact pair is already in the list.
     */
    public static final void insertPair(ArrayList<Object> pairs, Object key, StateEntry entry) {
        int idx = indexOfPair(pairs, key, entry);
        if (idx < 0) {
            int insertAt = -(idx + 1);
            if (pairs.size() - idx > 16) {
                pairs.addAll(insertAt, PairUtil.createPairs(key, entry));
                return;
            }
            pairs.add(insertAt, key);
            pairs.add(insertAt + 1, entry);
        }
    }

    public static final void removeSlotGroup(SlotTable table, NodeVisitor visitor) {
        // Holds the node-index limit of each enclosing group and doubles in length when nesting
        // goes deeper than it holds.
        int[] nestedStack = new int[10];
        int startGroup = table.cursor;
        int startedNodeCount = table.nodeCount;
        // skipGroup runs here only to find groupEnd; cursor and nodeCount are put back so that
        // both the walk and the later removal start at the group.
        table.skipGroup();
        int groupEnd = table.cursor;
        table.cursor = startGroup;
        table.nodeCount = startedNodeCount;
        int groupLastNodeIndex = Integer.MAX_VALUE;
        int nodeIndex = 0;
        int depth = 0;
        int nextGroup;
        // Walk the slots of the group, notifying nodes and releasing owned state entries
        for (int currentGroup = startGroup + 1; currentGroup < groupEnd; currentGroup = nextGroup) {
            SlotStorage storage = table.storage;
            Object[] slots = storage.slots;
            nextGroup = currentGroup + 1;
            Object slot = slots[storage.slotIndex(currentGroup)];
            if (slot instanceof ValueNode) {
                visitor.visitNode((ValueNode) slot);
            } else if (slot instanceof GroupNode) {
                if (depth >= nestedStack.length) {
                    nestedStack = Arrays.copyOf(nestedStack, nestedStack.length * 2);
                    Preconditions5.checkExpressionValue(nestedStack, "java.util.Arrays.copyOf(this, newSize)");
                }
                nestedStack[depth] = groupLastNodeIndex;
                // A GroupNode of size 3 met at nodeIndex 4 sets the limit to 7, so depth drops
                // back once three slots, the group's own slot included, have been counted.
                groupLastNodeIndex = nodeIndex + ((GroupNode) slot).size;
                depth++;
            } else if (slot instanceof StateEntry) {
                StateEntry entry = (StateEntry) slot;
                OwnerScope owner = entry.owner;
                // Releasing marks the owner and clears the entry's reference to it.
                if (owner != null) {
                    owner.released = true;
                    entry.owner = null;
                }
            }
            nodeIndex++;
            while (nodeIndex >= groupLastNodeIndex) {
                depth--;
                groupLastNodeIndex = nestedStack[depth];
            }
        }
        // A walk that ends with groups still open means sizes and slots disagree, and the removal
        // is refused.
        if (depth == 0) {
            if (table.insertDepth == 0) {
                int removeStart = table.cursor;
                // The second skipGroup returns the number of nodes in the group, and nodeCount is
                // reduced by that number.
                int removedNodeCount = table.skipGroup();
                table.removeRange(removeStart, table.cursor - removeStart);
                table.cursor = removeStart;
                table.nodeCount -= removedNodeCount;
                return;
            }
            throw new IllegalArgumentException("Cannot remove group while inserting");
        }
        throw new IllegalStateException("Invalid slot structure");
    }

    /**
     * Removes entries from the first one at or after level for as long as their level is at most
     * maxLevel: levels 2, 5, 6, 9 with level 4 and maxLevel 6 leave 2 and 9.
     */
    public static final void removeUpTo(ArrayList<LevelEntry> entries, int level, int maxLevel) {
        int insert = binarySearchLevel(level, entries);
        if (insert < 0) insert = -(insert + 1);
        while (insert < entries.size()) {
            LevelEntry entry = entries.get(insert);
            if (entry.level <= maxLevel) {
                entries.remove(insert);
            } else {
                return;
            }
        }
    }

    /**
     * Searches pair indexes, comparing the key's identity hash and then the entry's. A hit returns
     * the key's even slot and a miss returns -(slot + 1): with three pairs and a target above all
     * of them, low ends at 3 and the result is -7, meaning insert at slot 6.
     */
    public static final int binarySearchPair(ArrayList<Object> pairs, int identityHash1, int identityHash2) {
        int low = 0;
        int high = pairs.size() / 2 - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            Object it = pairs.get(mid * 2);
            NodeMap emptyNodeMap = NodeHolder.empty;
            int diff = Preconditions5.compare(System.identityHashCode(it), identityHash1);
            if (diff == 0) {
                diff = Preconditions5.compare(System.identityHashCode(pairs.get((mid * 2) + 1)), identityHash2);
            }
            if (diff < 0) {
                low = mid + 1;
            } else if (diff <= 0) {
                return mid * 2;
            } else {
                high = mid - 1;
            }
        }
        return -((low * 2) + 1);
    }

    public static final int indexOfPair(ArrayList<Object> pairs, Object key, StateEntry entry) {
        NodeMap emptyNodeMap = NodeHolder.empty;
        int keyHash = System.identityHashCode(key);
        int entryHash = System.identityHashCode(entry);
        int idx = binarySearchPair(pairs, keyHash, entryHash);
        if (idx < 0) {
            return idx;
        }
        // Identity hashes can collide, so a hash match is checked for the exact objects by
        // stepping past neighbours with the same hashes; a miss returns -(idx + 1), which
        // insertPair turns back into idx.
        while (!(pairs.get(idx) == key && pairs.get(idx + 1) == entry)) {
            if ((idx + 1 < pairs.size() && System.identityHashCode(pairs.get(idx + 1)) == keyHash) && System.identityHashCode(pairs.get(idx + 2)) == entryHash) {
                idx++;
            } else {
                return -(idx + 1);
            }
        }
        return idx;
    }

    public static final int indexForInsert(int stateHash, ArrayList<Object> pairs) {
        // Searching with an entry hash of 0 gives the slot where pairs with this key hash begin,
        // ahead of those whose entries hash above 0.
        int insert = binarySearchPair(pairs, stateHash, 0);
        if (insert < 0) insert = -(insert + 1);
        return insert;
    }

    /**
     * Binary search over levels sorted ascending: for levels 2, 5, 9, a target of 5 returns 1 and
     * a target of 4 returns -2, meaning insertion point 1.
     */
    public static final int binarySearchLevel(int targetLevel, ArrayList<LevelEntry> entries) {
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int diff = Preconditions5.compare(entries.get(mid).level, targetLevel);
            if (diff < 0) {
                low = mid + 1;
            } else if (diff <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static void appendValue(StringBuilder target, Object value, ComposeSource source) throws IOException {
        if (source != null) {
            // A source decides the text for any value, null included; without one, null appends
            // "null", a Character appends as a char, and other values go through String.valueOf.
            target.append((CharSequence) source.resolve(value));
        } else if (value == null || (value instanceof CharSequence)) {
            target.append((CharSequence) value);
        } else if (value instanceof Character) {
            target.append(((Character) value).charValue());
        } else {
            target.append((CharSequence) String.valueOf(value));
        }
    }


    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cached answer is reused only for the same application context; a different context
        // recomputes it.
        if (!(appContext == null || instantAppCache == null || appContext != applicationContext)) {
            return instantAppCache.booleanValue();
        }
        instantAppCache = null;
        if (ApiGate.isSupported()) {
            instantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            // When the platform check is not used, finding the instant-apps runtime class through
            // the context's class loader counts as an instant app, and its absence as not one.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = true;
            } catch (ClassNotFoundException e) {
                instantAppCache = false;
            }
        }
        appContext = applicationContext;
        return instantAppCache;
    }
}
