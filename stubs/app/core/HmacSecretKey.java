// Stand-in for a renamed class of the bundled Tink (HmacKey): an HMAC key with its parameters.
package app.core;

/** The parameters of the key, its secret bytes (keyMaterial.target) and its id requirement. */
public final class HmacSecretKey extends CryptoKey {
    public final HmacSettings settings;
    public final Material keyMaterial;
    public final Integer idRequirement;

    /** Holds the secret key bytes. */
    public static final class Material {
        public final Object target;

        public Material(Object target) {
            this.target = target;
        }
    }

    public HmacSecretKey(HmacSettings settings, Material keyMaterial, Integer idRequirement) {
        this.settings = settings;
        this.keyMaterial = keyMaterial;
        this.idRequirement = idRequirement;
    }

    @Override
    public Integer getIdRequirementOrNull() {
        return idRequirement;
    }
}
