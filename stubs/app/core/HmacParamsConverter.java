// Stand-in for a renamed static helper of Tink (AesCtrHmacAeadProtoSerialization): the HMAC part of the
// AES-CTR-HMAC AEAD parameters in proto form.
package app.core;

public final class HmacParamsConverter {

    private HmacParamsConverter() {
    }

    /** The HMAC proto parameters: hash and tag size of the AEAD parameters. */
    public static HmacParamsProto toHmacParams(AesCtrHmacAeadParams params) {
        HmacParamsProto proto = new HmacParamsProto();
        HmacParamsProto.setHash(proto, HmacSerializationMaps.hashAlgorithmMaps.convert(params.hashType));
        HmacParamsProto.setTagSize(proto, params.tagSize);
        return proto;
    }

    /** The proto output prefix of the variant. */
    public static PrefixType toKeyMaterialType(Object variant) {
        return (PrefixType) HmacSerializationMaps.outputPrefixMaps.convert(variant);
    }
}
