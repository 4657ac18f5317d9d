// Stand-in for a renamed static helper of the bundled Guava (Hashing.smear).
package app.core;

public final class Hashing {

    private Hashing() {
    }

    /** Spreads the bits of a hash code so that hash tables indexed by low bits stay balanced. */
    public static int smear(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }
}
