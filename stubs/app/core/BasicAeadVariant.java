// Stand-in for a renamed class of Tink (AesGcmParameters.Variant): the output prefix kind of a key.
package app.core;

public final class BasicAeadVariant {
    /** Ciphertexts start with a 5-byte Tink prefix (the variant of the predefined templates). */
    public static final BasicAeadVariant STANDARD = new BasicAeadVariant("TINK");
    /** Ciphertexts start with the legacy 5-byte prefix. */
    public static final BasicAeadVariant CRUNCHY = new BasicAeadVariant("CRUNCHY");
    /** Ciphertexts have no prefix. */
    public static final BasicAeadVariant NO_PREFIX = new BasicAeadVariant("NO_PREFIX");

    private final String name;

    private BasicAeadVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
