// Stand-in for a renamed class of Tink (tink-android): internal.ProtoKeySerialization.
package app.core;

/** A serialized key: type url, value, key material type, output prefix and id requirement. */
public final class KeyInstance {
    public final String typeUrl;
    public final ByteSequence value;
    public final int keyMaterialType;
    public final Object outputPrefixType;
    public final Integer idRequirement;

    private KeyInstance(String typeUrl, ByteSequence value, int keyMaterialType, Object outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    public static KeyInstance of(String typeUrl, ByteSequence value, int keyMaterialType, Object outputPrefixType, Integer idRequirement) {
        return new KeyInstance(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }
}
