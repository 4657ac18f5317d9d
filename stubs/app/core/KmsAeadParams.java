// Stand-in for a renamed class of the bundled Tink (LegacyKmsAeadParameters): parameters of a KMS-backed AEAD.
package app.core;

/** The KMS key URI and how the key material is typed in serialized form. */
public final class KmsAeadParams extends KeyParams {
    public final String keyUri;
    public final Object keyMaterialType;

    public KmsAeadParams(String keyUri, Object keyMaterialType) {
        this.keyUri = keyUri;
        this.keyMaterialType = keyMaterialType;
    }
}
