// Stand-in for a renamed class of Tink (tink-android): AesGcmParameters.Variant.
package app.core;

/** A named output-prefix variant. */
public final class AesGcmVariant {
    public static final AesGcmVariant TINK = new AesGcmVariant("TINK");
    public static final AesGcmVariant CRUNCHY = new AesGcmVariant("CRUNCHY");
    public static final AesGcmVariant NO_PREFIX = new AesGcmVariant("NO_PREFIX");

    public final String label;

    private AesGcmVariant(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
