/*
 * Holds four static registrations tied to one key type URL, and converts output-prefix values
 * between the two enum forms. Any value with no counterpart throws GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public abstract class OutputPrefixConverter {
    public static final HmacKeyParserRegistration keyManager;
    public static final HmacKeySerializerRegistration keyTemplate;
    public static final HmacParamsParserRegistration legacyKeyManager;
    public static final HmacParamsSerializerRegistration legacyKeyTemplate;

    static {
        // Two of the registrations below are keyed by these type URL bytes, and the other two by
        // class objects.
        ByteSequence typeUrl = KeyManagerRegistry.toBytes("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        keyManager = new HmacKeyParserRegistration(HmacKey.class, new KeyManagerAdapter(6));
        keyTemplate = new HmacKeySerializerRegistration(typeUrl, new AesCmacKeyParserFn(6));
        legacyKeyManager = new HmacParamsParserRegistration(HmacParams.class, new AesCmacParamsSerializerFn(7));
        legacyKeyTemplate = new HmacParamsSerializerRegistration(typeUrl, new AesCmacParamsParserFn(7));
    }

    /**
     * Checks TINK, CRUNCHY and RAW in turn with equals; any other value throws, with its name in
     * the message.
     */
    public static OutputPrefixType fromProtoOutputPrefix(ProtoOutputPrefix protoOutputPrefix) throws GeneralSecurityException {
        if (ProtoOutputPrefix.TINK.equals(protoOutputPrefix)) {
            return OutputPrefixType.TINK;
        }
        if (ProtoOutputPrefix.CRUNCHY.equals(protoOutputPrefix)) {
            return OutputPrefixType.CRUNCHY;
        }
        if (ProtoOutputPrefix.RAW.equals(protoOutputPrefix)) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(protoOutputPrefix.name));
    }

    public static ProtoOutputPrefix toProtoOutputPrefix(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        // Maps by ordinal: 1 to TINK, 2 and 4 to CRUNCHY, 3 to RAW. For example, ordinal 4 passes
        // the inner checks and falls through to the CRUNCHY return. Any other ordinal, including
        // 0, throws with the enum's number in the message.
        int ordinal = outputPrefixType.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return ProtoOutputPrefix.RAW;
                }
                if (ordinal != 4) {
                    throw new GeneralSecurityException(StringFormatter.appendTo(outputPrefixType.getNumber(), "Unable to parse OutputPrefixType: "));
                }
            }
            return ProtoOutputPrefix.CRUNCHY;
        }
        return ProtoOutputPrefix.TINK;
    }
}
