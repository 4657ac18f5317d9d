// Stand-in for a renamed class of the bundled Tink protos (protobuf-lite message KeyTemplate).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * A key template: field 1 the type URL, field 2 the serialized key format, field 3 the output
 * prefix / key material type (an enum value). Built with a KeyDataBuilder.
 */
public final class KeyDataProto {
    public final String typeUrl;
    public final SerializedKeyMaterial value;
    /** The enum value of the type field; its number is written. */
    public final Object keyMaterialType;

    public KeyDataProto(String typeUrl, SerializedKeyMaterial value, Object keyMaterialType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
    }

    public static KeyDataBuilder newBuilder() {
        return new KeyDataBuilder();
    }

    /** The number of an enum value: a Number as it is, an enum by its position, else 0. */
    public static int numberOf(Object enumValue) {
        if (enumValue instanceof Number) {
            return ((Number) enumValue).intValue();
        }
        if (enumValue instanceof Enum) {
            return ((Enum) enumValue).ordinal();
        }
        return 0;
    }

    /** The wire-format bytes of this template. */
    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (typeUrl != null && !typeUrl.isEmpty()) {
            byte[] url = typeUrl.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            HandEncodedMessage.writeVarint(out, (1 << 3) | 2);
            HandEncodedMessage.writeVarint(out, url.length);
            out.write(url, 0, url.length);
        }
        if (value != null && value.size() > 0) {
            byte[] bytes = value.toByteArray();
            HandEncodedMessage.writeVarint(out, (2 << 3) | 2);
            HandEncodedMessage.writeVarint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        int type = numberOf(keyMaterialType);
        if (type != 0) {
            HandEncodedMessage.writeVarint(out, 3 << 3);
            HandEncodedMessage.writeVarint(out, type);
        }
        return out.toByteArray();
    }
}
