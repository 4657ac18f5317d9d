// Stand-in for a renamed class of Tink (tink-android): AesGcmKey (parameters, key material, id requirement).
package app.core;

/** An AES-GCM key: its parameters (outputPrefix), key material (keyMaterial.target is the KeyBytes) and id requirement. */
public class AesGcmKey extends CryptoKey {
    /** Holds the secret key bytes. */
    public static final class KeyMaterial {
        public final Object target;

        public KeyMaterial(Object target) {
            this.target = target;
        }
    }

    public final AesGcmParameters outputPrefix;
    public final KeyMaterial keyMaterial;
    public final Integer idRequirement;

    public AesGcmKey(AesGcmParameters outputPrefix, KeyBytes keyBytes, Integer idRequirement) {
        this.outputPrefix = outputPrefix;
        this.keyMaterial = new KeyMaterial(keyBytes);
        this.idRequirement = idRequirement;
    }

    @Override
    public Integer getIdRequirementOrNull() {
        return idRequirement;
    }
}
