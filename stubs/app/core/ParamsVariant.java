// Stand-in for a renamed class of Tink (tink-android): the variant (output prefix) of AES parameters being built.
package app.core;

public final class ParamsVariant {
    public static final ParamsVariant TINK = new ParamsVariant("TINK");
    public static final ParamsVariant CRUNCHY = new ParamsVariant("CRUNCHY");
    public static final ParamsVariant NO_PREFIX = new ParamsVariant("NO_PREFIX");
    /** What a new builder starts with. */
    public static final ParamsVariant DEFAULT = NO_PREFIX;

    public final String name;

    private ParamsVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
