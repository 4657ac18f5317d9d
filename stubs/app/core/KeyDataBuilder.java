// Stand-in for a renamed class of the bundled Tink protos: the builder of a KeyTemplate message.
package app.core;

/**
 * Collects the type URL, serialized value and type of a key template; build makes the message.
 */
public final class KeyDataBuilder {
    private String typeUrl = "";
    private SerializedKeyMaterial value = SerializedKeyMaterial.EMPTY;
    private Object keyMaterialType;

    public KeyDataBuilder setTypeUrl(String typeUrl) {
        typeUrl.getClass();
        this.typeUrl = typeUrl;
        return this;
    }

    public KeyDataBuilder setValue(SerializedKeyMaterial value) {
        value.getClass();
        this.value = value;
        return this;
    }

    public KeyDataBuilder setKeyMaterialType(Object keyMaterialType) {
        this.keyMaterialType = keyMaterialType;
        return this;
    }

    public KeyDataProto build() {
        return new KeyDataProto(this.typeUrl, this.value, this.keyMaterialType);
    }
}
