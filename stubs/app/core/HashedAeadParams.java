// Stand-in for a renamed class of Tink (tink-android): AesCtrHmacAeadParameters.
package app.core;

/** AES-CTR + HMAC AEAD parameters. */
public final class HashedAeadParams extends BaseKeyTemplate {
    public final int cipherKeySize;
    public final int macKeySize;
    public final int tagSize;
    public final int ivSize;
    public final Object hashType;
    public final Object variant;

    public HashedAeadParams(int cipherKeySize, int macKeySize, int tagSize, int ivSize, Object hashType, Object variant) {
        this.cipherKeySize = cipherKeySize;
        this.macKeySize = macKeySize;
        this.tagSize = tagSize;
        this.ivSize = ivSize;
        this.hashType = hashType;
        this.variant = variant;
    }

    @Override
    public boolean hasVariant() {
        return variant != null && !"NO_PREFIX".equals(String.valueOf(variant)) && !"STANDARD".equals(String.valueOf(variant));
    }
}
