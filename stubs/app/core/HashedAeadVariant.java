// Stand-in for a renamed class of Tink (AesCtrHmacAeadParameters.Variant): the output prefix kind of a key.
package app.core;

public final class HashedAeadVariant {
    /** Ciphertexts start with a 5-byte Tink prefix (the variant of the predefined templates). */
    public static final HashedAeadVariant STANDARD = new HashedAeadVariant("TINK");

    private final String name;

    private HashedAeadVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
