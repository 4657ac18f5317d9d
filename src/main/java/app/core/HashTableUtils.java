/*
 * Deletes file trees, and implements bucket lookup and removal for a compact hash table. In that
 * table, the bucket array holds 1-based entry indices in a byte, short or int array sized to the
 * bucket count. Each entries[i] packs two things: the index of the next entry in its chain, in the
 * bits under mask, and the high hash bits, above mask. findEntryIndex reads and writes buckets
 * only through getEntry and setEntry, so it works with whichever array newTable chose.
 */
package app.core;

import java.io.File;

public abstract class HashTableUtils
{
    // Deletes the files below a directory tree; the directories themselves are kept.
    public static boolean deleteRecursively(final File file) {
        if (file.isDirectory()) {
            final File[] listFiles = file.listFiles();
            // listFiles returns null when the directory cannot be read, and that is reported as
            // failure.
            if (listFiles == null) {
                return false;
            }
            boolean allDeleted = true;
            for (final File child : listFiles) {
                // Every child is still visited after a failure, because the recursive call comes
                // first in the condition.
                if (deleteRecursively(child) && allDeleted) {
                    allDeleted = true;
                }
                else {
                    allDeleted = false;
                }
            }
            return allDeleted;
        }
        file.delete();
        return true;
    }
    
    // Looks up the entry for the key (and value, if given) in its bucket chain, unlinks it and returns its index, or -1.
    public static int findEntryIndex(final Object key, final Object value, final int mask, final Object table, final int[] entries, final Object[] keys, final Object[] values) {
        final int hash = HashSpreader.spreadHash(key);
        final int tableIndex = mask & hash;
        final int firstEntry = getEntry(tableIndex, table);
        // A stored value of 0 marks an empty bucket, which is why entry indices are kept 1-based.
        if (firstEntry == 0) {
            return -1;
        }
        final int hashPrefixMask = ~mask;
        // For example, with mask 7 and a hash of 0x2B, the bucket is 3 and the prefix is 0x28. An
        // entry of 0x2D then means prefix 0x28 and next entry 5.
        final int hashPrefix = hash & hashPrefixMask;
        int previousIndex = -1;
        int next = firstEntry;
        while (true) {
            final int entryIndex = next - 1;
            final int entry = entries[entryIndex];
            next = (mask & entry);
            // Comparing the stored prefix first skips the equality calls for most non-matching
            // entries. When values is null, only keys are compared.
            if ((hashPrefixMask & entry) != hashPrefix || !Equality.equal(key, keys[entryIndex]) || (values != null && !Equality.equal(value, values[entryIndex]))) {
                if (next == 0) {
                    return -1;
                }
                previousIndex = entryIndex;
            }
            else {
                if (previousIndex == -1) {
                    // When the match is the head of the chain, the bucket itself is pointed at the
                    // successor.
                    setEntry(tableIndex, table, next);
                }
                else {
                    // Otherwise only the predecessor's link bits are replaced, so its stored hash
                    // prefix is preserved.
                    entries[previousIndex] = ((next & mask) | (entries[previousIndex] & hashPrefixMask));
                }
                return entryIndex;
            }
        }
    }
    
    public static int getEntry(final int index, final Object table) {
        if (table instanceof byte[]) {
            // The mask reads the byte as unsigned, so stored values from 128 to 255 are not turned
            // negative.
            return ((byte[])table)[index] & 0xFF;
        }
        if (table instanceof short[]) {
            return ((short[])table)[index] & 0xFFFF;
        }
        return ((int[])table)[index];
    }
    
    public static Object newTable(final int buckets) {
        // A bucket count of 300 is not a power of two and is rejected. Exactly 256 gets a byte
        // array, and 65536 gets a short array.
        if (buckets >= 2 && buckets <= 1073741824 && Integer.highestOneBit(buckets) == buckets) {
            if (buckets <= 256) {
                return new byte[buckets];
            }
            if (buckets <= 65536) {
                return new short[buckets];
            }
            return new int[buckets];
        }
        else {
            throw new IllegalArgumentException(StringFormatter.format(buckets, "must be power of 2 between 2^1 and 2^30: "));
        }
    }
    
    public static void setEntry(final int index, final Object table, final int entry) {
        if (table instanceof byte[]) {
            ((byte[])table)[index] = (byte)entry;
            return;
        }
        if (table instanceof short[]) {
            ((short[])table)[index] = (short)entry;
            return;
        }
        ((int[])table)[index] = entry;
    }
}
