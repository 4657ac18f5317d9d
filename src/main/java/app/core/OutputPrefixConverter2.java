/*
 * Registers serialization and parsing hooks for AES-GCM keys and parameters under the Tink
 * AesGcmKey type URL. It also converts between OutputPrefixType and AesGcmVariant in both
 * directions, by ordinal one way and by equality the other. Unknown values raise
 * GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public abstract class OutputPrefixConverter2 {
    public static final HmacKeyParserRegistration AES_GCM_PRIMITIVE_FACTORY;
    public static final HmacKeySerializerRegistration AES_GCM_KEY_FACTORY;

    public static final HmacParamsParserRegistration AES_GCM_PARAMS_FACTORY;
    public static final HmacParamsSerializerRegistration AES_GCM_SERIALIZER;


    static {
        final KeyBytes keyBytes;
        // The key and params parsers share these bytes made from the type URL, while the two
        // serializers are keyed by class.
        keyBytes = KeyManagerRegistry.toBytes("type.googleapis.com/google.crypto.tink.AesGcmKey");
        AES_GCM_KEY_FACTORY = new HmacKeySerializerRegistration(
                AesGcmKey.class,
                new KeySerializeFunction(5)
        );
        AES_GCM_PRIMITIVE_FACTORY = new HmacKeyParserRegistration(
                keyBytes,
                new KeyParseFunction(5)
        );

        AES_GCM_SERIALIZER = new HmacParamsSerializerRegistration(
                AesGcmParameters.class,
                new ParamsSerializeFunction(5)
        );
        AES_GCM_PARAMS_FACTORY = new HmacParamsParserRegistration(
                keyBytes,
                new ParamsParseFunction(5)
        );
    }

    /**
     * Maps by ordinal: 1 to TINK, 2 and 4 to CRUNCHY, 3 to NO_PREFIX. Any other ordinal, such as
     * 0, throws with the enum's number in the message.
     */
    public static AesGcmVariant toOutputPrefix(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType.ordinal()) {
            case 1:
                AesGcmVariant tinkVariant = AesGcmVariant.TINK;
                return tinkVariant;
            case 2:
            case 4:
                AesGcmVariant crunchyVariant = AesGcmVariant.CRUNCHY;
                return crunchyVariant;
            case 3:
                AesGcmVariant noPrefixVariant = AesGcmVariant.NO_PREFIX;
                return noPrefixVariant;
            default:
                throw new GeneralSecurityException(StringFormatter.withPrefix(outputPrefixType.getNumber(), "Unable to parse OutputPrefixType: "));
        }
    }

    /**
     * Reverse mapping, with NO_PREFIX going to RAW. Inputs of ordinal 2 and 4 both come back as
     * OutputPrefixType.CRUNCHY, so at most one of them round-trips. A null variant matches nothing
     * and throws.
     */
    public static OutputPrefixType toProtoPrefix(AesGcmVariant variant) throws GeneralSecurityException {
        if (AesGcmVariant.TINK.equals(variant)) {
            return OutputPrefixType.TINK;
        }
        if (AesGcmVariant.CRUNCHY.equals(variant)) {
            return OutputPrefixType.CRUNCHY;
        }
        if (AesGcmVariant.NO_PREFIX.equals(variant)) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
