// Stand-in for a renamed class of the bundled Tink (AesCtrHmacAeadParameters.Variant).
package app.core;

public final class ParameterVariant {
    public static final ParameterVariant TINK = new ParameterVariant("TINK");
    public static final ParameterVariant CRUNCHY = new ParameterVariant("CRUNCHY");
    public static final ParameterVariant NO_PREFIX = new ParameterVariant("NO_PREFIX");
    public static final ParameterVariant DEFAULT = NO_PREFIX;
    public final String name;

    private ParameterVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
