// Stand-in for a renamed class of Tink (tink-android): HmacParameters.Variant / ChaCha variant (with a name field).
package app.core;

/** A named output-prefix variant. */
public final class ProtoOutputPrefix {
    public static final ProtoOutputPrefix TINK = new ProtoOutputPrefix("TINK");
    public static final ProtoOutputPrefix CRUNCHY = new ProtoOutputPrefix("CRUNCHY");
    public static final ProtoOutputPrefix LEGACY = new ProtoOutputPrefix("LEGACY");
    public static final ProtoOutputPrefix RAW = new ProtoOutputPrefix("RAW");

    public final String label;
    public final String name;

    private ProtoOutputPrefix(String label) {
        this.label = label;
        this.name = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
