// Stand-in for a renamed class of Tink (AesEaxParameters.Variant): the output prefix kind of a key.
package app.core;

public final class IvAeadVariant {
    /** Ciphertexts start with a 5-byte Tink prefix (the variant of the predefined templates). */
    public static final IvAeadVariant STANDARD = new IvAeadVariant("TINK");

    private final String name;

    private IvAeadVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
