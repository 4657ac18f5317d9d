// Stand-in for a renamed class of Guava: Hashing.smearedHash.
package app.core;

/** Spreads hash codes over the bits used by hash tables. */
public final class HashSpreader {

    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;

    private HashSpreader() {
    }

    /** The smeared hash of the object (0 for null). */
    public static int spreadHash(Object o) {
        int hashCode = o == null ? 0 : o.hashCode();
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }
}
