// Stand-in for a renamed class of Tink (tink-android): HmacParameters.Variant (the output prefix kind).
package app.core;

/**
 * How a tag is prefixed: TINK, CRUNCHY, LEGACY or NO_PREFIX.
 */
public final class OutputPrefixData {
    public static final OutputPrefixData TINK = new OutputPrefixData("TINK");
    public static final OutputPrefixData CRUNCHY = new OutputPrefixData("CRUNCHY");
    public static final OutputPrefixData LEGACY = new OutputPrefixData("LEGACY");
    public static final OutputPrefixData NO_PREFIX = new OutputPrefixData("NO_PREFIX");

    public final String name;

    private OutputPrefixData(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
