// Stand-in for a renamed class of Tink (tink-android): AesEaxParameters.Variant.
package app.core;

/** A named output-prefix variant. */
public final class Variant {
    public static final Variant TINK = new Variant("TINK");
    public static final Variant CRUNCHY = new Variant("CRUNCHY");
    public static final Variant NONE = new Variant("NONE");

    public final String label;

    private Variant(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
