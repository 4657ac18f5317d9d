// Stand-in for a renamed class of Tink (tink-android): AesGcmSivParameters.Variant.
package app.core;

/** A named output-prefix variant. */
public final class AesGcmSivVariant {
    public static final AesGcmSivVariant TINK = new AesGcmSivVariant("TINK");
    public static final AesGcmSivVariant CRUNCHY = new AesGcmSivVariant("CRUNCHY");
    public static final AesGcmSivVariant NONE = new AesGcmSivVariant("NONE");

    public final String label;

    private AesGcmSivVariant(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
