/*
 * Builds, once when the class loads, the static tables and registrations used to convert HMAC keys
 * and parameters. Two pairs of lookup maps are filled in lockstep, so each reverse map is the
 * exact inverse of its forward map. The first pair links four D21 values with ProtoOutputPrefix
 * values, and the second links five ProtoHashType values with ProtoHashFunction values. Both pairs
 * are wrapped unmodifiable. Parser registrations are keyed by proto class, and serializer
 * registrations by the key bytes derived from the HMAC key type URL.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;

public abstract class e11 {
    /**
     * Parser and serializer registrations for keys and parameters, assigned once in the static
     * block below.
     */
    public static final HmacKeyParserRegistration hmacKeyParser;
    public static final HmacKeySerializerRegistration hmacKeySerializer;
    public static final HmacParamsParserRegistration hmacParamsParser;
    public static final HmacParamsSerializerRegistration hmacParamsSerializer;
    /**
     * Forward and reverse tables between D21 and ProtoOutputPrefix.
     */
    public static final TypedMapPair outputPrefixMaps;
    /**
     * Forward and reverse tables between ProtoHashType and ProtoHashFunction.
     */
    public static final TypedMapPair hashAlgorithmMaps;

    static {
        // Derived from the type URL; both serializer registrations below share this value.
        KeyBytes keyBytes = KeyManagerRegistry.fromTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
        HashMap typeToPrefix = new HashMap<>();
        HashMap prefixToType = new HashMap<>();
        D21 rawType = D21.RAW;
        ProtoOutputPrefix rawPrefix = ProtoOutputPrefix.RAW;
        typeToPrefix.put(rawType, rawPrefix);
        prefixToType.put(rawPrefix, rawType);
        D21 tinkType = D21.TINK;
        ProtoOutputPrefix tinkPrefix = ProtoOutputPrefix.TINK;
        typeToPrefix.put(tinkType, tinkPrefix);
        prefixToType.put(tinkPrefix, tinkType);
        D21 legacyType = D21.LEGACY;
        ProtoOutputPrefix legacyPrefix = ProtoOutputPrefix.LEGACY;
        typeToPrefix.put(legacyType, legacyPrefix);
        prefixToType.put(legacyPrefix, legacyType);
        D21 crunchyType = D21.CRUNCHY;
        ProtoOutputPrefix crunchyPrefix = ProtoOutputPrefix.CRUNCHY;
        typeToPrefix.put(crunchyType, crunchyPrefix);
        prefixToType.put(crunchyPrefix, crunchyType);
        // Each map holds only these four entries; the unmodifiable wrappers stop later callers
        // from adding to or changing the tables.
        outputPrefixMaps = new TypedMapPair(Collections.unmodifiableMap(typeToPrefix), Collections.unmodifiableMap(prefixToType));
        HashMap typeToFunction = new HashMap<>();
        HashMap functionToType = new HashMap<>();
        ProtoHashType sha1Type = ProtoHashType.SHA1;
        ProtoHashFunction sha1Function = ProtoHashFunction.SHA1;
        typeToFunction.put(sha1Type, sha1Function);
        functionToType.put(sha1Function, sha1Type);
        ProtoHashType sha224Type = ProtoHashType.SHA224;
        ProtoHashFunction sha224Function = ProtoHashFunction.SHA224;
        typeToFunction.put(sha224Type, sha224Function);
        functionToType.put(sha224Function, sha224Type);
        ProtoHashType sha256Type = ProtoHashType.SHA256;
        ProtoHashFunction sha256Function = ProtoHashFunction.SHA256;
        typeToFunction.put(sha256Type, sha256Function);
        functionToType.put(sha256Function, sha256Type);
        ProtoHashType sha384Type = ProtoHashType.SHA384;
        ProtoHashFunction sha384Function = ProtoHashFunction.SHA384;
        typeToFunction.put(sha384Type, sha384Function);
        functionToType.put(sha384Function, sha384Type);
        ProtoHashType sha512Type = ProtoHashType.SHA512;
        ProtoHashFunction sha512Function = ProtoHashFunction.SHA512;
        typeToFunction.put(sha512Type, sha512Function);
        functionToType.put(sha512Function, sha512Type);
        // Five hash functions, SHA1 through SHA512, each mapped in both directions.
        hashAlgorithmMaps = new TypedMapPair(Collections.unmodifiableMap(typeToFunction), Collections.unmodifiableMap(functionToType));
        // The parsers are tied to the proto classes they read, and the serializers to the key
        // bytes they write under.
        hmacKeyParser = new HmacKeyParserRegistration(HmacKeyProto.class, new HmacKeyParserFunction(8));
        hmacKeySerializer = new HmacKeySerializerRegistration(keyBytes, new HmacKeySerializerFunction(8));
        hmacParamsParser = new HmacParamsParserRegistration(HmacParamsProto.class, new CryptoKeyFactory(8));
        hmacParamsSerializer = new HmacParamsSerializerRegistration(keyBytes, new HmacParamsSerializerFunction(8));
    }
}
