// Stand-in for a renamed class of Tink (tink-android): AEAD parameters (key, IV and tag sizes with a variant), as built by the presets.
package app.core;

/** AEAD key parameters: BasicAeadParams under the name the AES-EAX preset builder gives them. */
public final class IvAeadParams extends BasicAeadParams {
    public IvAeadParams(int keySize, int ivSize, int tagSize, Object variant) {
        super(keySize, ivSize, tagSize, variant);
    }
}
