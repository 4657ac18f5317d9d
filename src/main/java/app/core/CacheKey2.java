/*
 * Immutable key made of a sequence number, a name and an index. Equality compares only sequence
 * and index, and the hash is the low 32 bits of sequence, so two keys that differ only in name are
 * equal.
 */
package app.core;

public final class CacheKey2 {
    public final long sequence;
    public final String name;
    public final int index;

    public CacheKey2(long sequence, String name, int index) {
        this.sequence = sequence;
        this.name = name;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CacheKey2)) {
            return false;
        }
        CacheKey2 CacheKey2 = (CacheKey2) obj;
        return CacheKey2.sequence == this.sequence && CacheKey2.index == this.index;
    }

    @Override
    public final int hashCode() {
        return (int) this.sequence;
    }
}
