// Stand-in for a renamed class of Tink (tink-android): parameters without sizes (e.g. XChaCha20Poly1305Parameters), made from a variant.
package app.core;

/** AEAD parameters identified only by their variant and key type number. */
public final class PresetAeadParams extends BaseKeyTemplate {
    public final KeyState variant;
    public final int keyType;

    private PresetAeadParams(KeyState variant, int keyType) {
        this.variant = variant;
        this.keyType = keyType;
    }

    public static PresetAeadParams create(KeyState variant, int keyType) {
        return new PresetAeadParams(variant, keyType);
    }

    @Override
    public boolean hasVariant() {
        return false;
    }
}
