// Stand-in for a renamed class of Tink (tink-android): HmacParameters.
package app.core;

/**
 * Parameters of an HMAC key: key size, tag size, hash type and output prefix variant.
 */
public final class HmacSettings extends KeyParams {
    public final int keySize;
    public final int tagSize;
    public final Object hashType;
    public final OutputPrefixData prefix;

    public HmacSettings(int keySize, int tagSize, Object hashType, OutputPrefixData prefix) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.prefix = prefix;
    }

    @Override
    public boolean hasIdRequirement() {
        return this.prefix != OutputPrefixData.NO_PREFIX;
    }
}
