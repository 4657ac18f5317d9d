// Stand-in for a renamed class of Tink (tink-android): AEAD parameters (key, IV and tag sizes with a variant), as built by the presets.
package app.core;

/** AEAD key parameters. */
public class BasicAeadParams extends BaseKeyTemplate {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final Object variant;

    public BasicAeadParams(int keySize, int ivSize, int tagSize, Object variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }

    @Override
    public boolean hasVariant() {
        return variant != null && !"NO_PREFIX".equals(String.valueOf(variant)) && !"STANDARD".equals(String.valueOf(variant));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(variant: " + variant + ", " + ivSize + "-byte IV, " + tagSize + "-byte tag, " + keySize + "-byte key)";
    }
}
