// Stand-in for a renamed static helper of Tink (tink-android): the key material type of an X-AES-GCM key.
package app.core;

/** X-AES-GCM keys hold symmetric key material. */
public final class XAesGcmKeyMaterial {

    private XAesGcmKeyMaterial() {
    }

    /** The KeyData.KeyMaterialType number: SYMMETRIC for every variant. */
    public static Integer toProto(Object variant) {
        return KeyMaterialTypes.SYMMETRIC;
    }
}
