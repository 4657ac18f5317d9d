// Stand-in for a renamed class of Tink (tink-android): LegacyKmsAeadParameters.Variant.
package app.core;

/** A named output-prefix variant. */
public final class AcknowledgeParams {
    public static final AcknowledgeParams TINK = new AcknowledgeParams("TINK");
    public static final AcknowledgeParams NO_PREFIX = new AcknowledgeParams("NO_PREFIX");

    public final String label;

    private AcknowledgeParams(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
