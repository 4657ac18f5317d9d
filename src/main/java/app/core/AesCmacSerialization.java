/*
 * Builds four registration objects once at class load, tying the AES-CMAC key and parameter protos
 * to their converter functions, and maps between OutputPrefixType and PrefixVariant values in both
 * directions. The static block resolves one KeyBytes from a type URL and shares it between the two
 * registrations that take it; the other two are keyed by proto class. Both mapping methods cover
 * the same four variants and raise GeneralSecurityException for anything else.
 */
package app.core;

import java.security.GeneralSecurityException;

public abstract class AesCmacSerialization {
    public static final HmacKeyParserRegistration keySerializer;
    public static final HmacKeySerializerRegistration keyParser;
    public static final HmacParamsParserRegistration parametersSerializer;
    public static final HmacParamsSerializerRegistration parametersParser;

    static {
        // Looked up once and passed to both registrations built from a KeyBytes, so they share the
        // same instance.
        KeyBytes parser = KeyManagerRegistry.fromTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
        HmacKeyParserRegistration bound = new HmacKeyParserRegistration(AesCmacKeyProto.class, new KeyManagerAdapter(7));
        keySerializer = bound;
        HmacKeySerializerRegistration serializer = new HmacKeySerializerRegistration(parser, new AesCmacKeyParserFn(7));
        keyParser = serializer;
        HmacParamsParserRegistration serializer2 = new HmacParamsParserRegistration(AesCmacParamsProto.class, new AesCmacParamsSerializerFn(8));
        parametersSerializer = serializer2;
        HmacParamsSerializerRegistration parser2 = new HmacParamsSerializerRegistration(parser, new AesCmacParamsParserFn(8));
        parametersParser = parser2;
    }

    public static PrefixVariant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        // Mapped by the enum's declaration position
        switch (outputPrefixType.ordinal()) {
            case 1:
                return PrefixVariant.TINK_VARIANT_ALT;
            case 2:
                return PrefixVariant.LEGACY_VARIANT;
            case 3:
                return PrefixVariant.NO_PREFIX_VARIANT_ALT;
            case 4:
                return PrefixVariant.CRUNCHY_VARIANT_ALT;
            // Ordinal 0 and any ordinal above 4 land here; the message reports the enum's wire
            // number, not its ordinal.
            default:
                throw new GeneralSecurityException(StringFormatter.withPrefix(outputPrefixType.getNumber(), "Unable to parse OutputPrefixType: "));
        }
    }

    /**
     * Each equals is called on the constant, so a null argument matches nothing and reaches the
     * exception, whose text ends in "null".
     */
    public static OutputPrefixType toOutputPrefixType(PrefixVariant prefixVariant) throws GeneralSecurityException {
        if (PrefixVariant.TINK_VARIANT_ALT.equals(prefixVariant)) {
            return OutputPrefixType.TINK;
        }
        if (PrefixVariant.CRUNCHY_VARIANT_ALT.equals(prefixVariant)) {
            return OutputPrefixType.CRUNCHY;
        }
        if (PrefixVariant.NO_PREFIX_VARIANT_ALT.equals(prefixVariant)) {
            return OutputPrefixType.RAW;
        }
        if (PrefixVariant.LEGACY_VARIANT.equals(prefixVariant)) {
            return OutputPrefixType.LEGACY;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(prefixVariant)));
    }
}
