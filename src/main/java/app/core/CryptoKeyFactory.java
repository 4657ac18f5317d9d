/*
 * One class serves many callback interfaces, and the int variant chosen at construction picks
 * which branch of each method runs. Key-data creation turns a parameters object into a serialized
 * key proto tagged with a type URL and a key material type. Primitive creation serializes an
 * AES-GCM or HMAC key together with its output prefix and ID requirement. handle either dispatches
 * follow-up events or only type-checks its argument, depending on variant. getKeyManager and
 * getProvider throw IllegalStateException, so callers must not reach them.
 */
package app.core;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class CryptoKeyFactory implements KeyManagerProvider, KeyTemplateProvider, PrimitiveRegistry, KeyCreator, KeyParser, KeyDataFactory, ProviderRegistry2, EventHandlerProvider {
    /**
     * Selects the branch taken in createKeyData, createPrimitive and handle, and is fixed for the
     * object's life. For example, 3 builds KMS AEAD key data and 5 builds an AES-GCM key instance.
     */
    public final int variant;

    public CryptoKeyFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public RawMessageInfo getKeyManager(Class keyClass) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public boolean hasProvider(Class keyClass) {
        switch(this.variant) {
            case 1:
                return false;
            default:
                return false;
        }
    }

    /**
     * Accepts only a key whose keyParams.keySize is 32; any other size, such as 16, ends in
     * GeneralSecurityException. An argument that is not an AesCmacParamsProto fails at the cast
     * with ClassCastException.
     */
    @Override
    public Object createKey(CryptoKey cryptoKey) throws GeneralSecurityException {
        AesCmacParamsProto key = (AesCmacParamsProto) cryptoKey;
        if (key.keyParams.keySize == 32) {
            return new HmacPrimitiveWrapper(key);
        }
        throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
    }

    /**
     * Every branch builds key data in the same order: set the type URL, set the value to the
     * serialized key-specific proto, then set the key material type. Variant 3 is KMS AEAD, 4 is
     * AES-CTR-HMAC AEAD, and every other variant is treated as X-AES-GCM, so the parameters object
     * must match the variant or its cast throws.
     */
    @Override
    public KeyDataContainer createKeyData(KeyParams parameters) throws GeneralSecurityException {
        switch(this.variant) {
            case 3: {
                KmsAeadParams params = (KmsAeadParams) parameters;
                KeyDataBuilder builder = KeyDataProto.newBuilder();
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
                Builder keyBuilder = KmsAeadKeyProto.newBuilder();
                String keyUri = params.keyUri;
                // copyOnWrite makes the builder's target writable before the static setter writes
                // into it; each setter below is preceded by the same call.
                keyBuilder.copyOnWrite();
                KmsAeadKeyProto.setKeyUri((KmsAeadKeyProto) keyBuilder.target, keyUri);
                builder.setValue(((KmsAeadKeyProto) keyBuilder.build()).toByteString());
                builder.setKeyMaterialType(KeyMaterialTypes.toProto(params.keyMaterialType));
                return KeyDataContainer.of(builder.build());
            }
            case 4: {
                // Protos are nested from the inside out: IV size into the AES-CTR format, format
                // and AES key size into the AES-CTR key, HMAC params and HMAC key size into the
                // HMAC format, and finally both halves into the combined key.
                AesCtrHmacAeadParams params = (AesCtrHmacAeadParams) parameters;
                KeyDataBuilder builder = KeyDataProto.newBuilder();
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
                Builder keyBuilder = AesCtrHmacAeadKeyProto.newBuilder();
                Builder aesCtrBuilder = AesCtrKeyProto.newBuilder();
                Builder formatBuilder = AesCtrFormatProto.newBuilder();
                int ivSize = params.ivSize;
                formatBuilder.copyOnWrite();
                AesCtrFormatProto.setIvSize((AesCtrFormatProto) formatBuilder.target, ivSize);
                AesCtrFormatProto format = (AesCtrFormatProto) formatBuilder.build();
                aesCtrBuilder.copyOnWrite();
                AesCtrKeyProto.setFormat((AesCtrKeyProto) aesCtrBuilder.target, format);
                aesCtrBuilder.copyOnWrite();
                AesCtrKeyProto.setKeySize((AesCtrKeyProto) aesCtrBuilder.target, params.aesKeySize);
                AesCtrKeyProto aesCtrKey = (AesCtrKeyProto) aesCtrBuilder.build();
                keyBuilder.copyOnWrite();
                AesCtrHmacAeadKeyProto.setAesCtrKey((AesCtrHmacAeadKeyProto) keyBuilder.target, aesCtrKey);
                Builder hmacBuilder = HmacKeyFormatProto.newBuilder();
                // The HMAC params are derived from the whole AEAD params object, not set field by
                // field here.
                HmacParamsProto hmacParams = HmacParamsConverter.toHmacParams(params);
                hmacBuilder.copyOnWrite();
                HmacKeyFormatProto.setParams((HmacKeyFormatProto) hmacBuilder.target, hmacParams);
                hmacBuilder.copyOnWrite();
                HmacKeyFormatProto.setKeySize((HmacKeyFormatProto) hmacBuilder.target, params.hmacKeySize);
                HmacKeyFormatProto hmacKey = (HmacKeyFormatProto) hmacBuilder.build();
                keyBuilder.copyOnWrite();
                AesCtrHmacAeadKeyProto.setHmacKey((AesCtrHmacAeadKeyProto) keyBuilder.target, hmacKey);
                builder.setValue(((AesCtrHmacAeadKeyProto) keyBuilder.build()).toByteString());
                builder.setKeyMaterialType(HmacParamsConverter.toKeyMaterialType(params.variant));
                return KeyDataContainer.of(builder.build());
            }
            default: {
                // Only the IV size goes into this proto; no key bytes are set on this path.
                XAesGcmParams params = (XAesGcmParams) parameters;
                KeyDataBuilder builder = KeyDataProto.newBuilder();
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.XAesGcmKey");
                Builder keyBuilder = XAesGcmKeyProto.newBuilder();
                Builder formatBuilder = XAesGcmFormatProto.newBuilder();
                int ivSize = params.ivSize;
                formatBuilder.copyOnWrite();
                XAesGcmFormatProto.setIvSize((XAesGcmFormatProto) formatBuilder.target, ivSize);
                XAesGcmFormatProto format = (XAesGcmFormatProto) formatBuilder.build();
                keyBuilder.copyOnWrite();
                XAesGcmKeyProto.setParams((XAesGcmKeyProto) keyBuilder.target, format);
                builder.setValue(((XAesGcmKeyProto) keyBuilder.build()).toByteString());
                builder.setKeyMaterialType(XAesGcmKeyMaterial.toProto(params.variant));
                return KeyDataContainer.of(builder.build());
            }
        }
    }

    /**
     * Looks up the transport from the callback, then registers a new event log config under the
     * class-wide lock and returns a result holding 0. flags is 1 | 2 = 3, so both required bits
     * are present and no exception is thrown; a value missing bit 1 or bit 2 would name the
     * missing property in the message.
     */
    @Override
    public Object buildEvent(FolderLookupCallback callback) {
        EventTransport transport = (EventTransport) callback.getComponent(EventTransport.class);
        // Registration happens while holding the EventLogRegistry class monitor, so it cannot
        // interleave with other code that synchronizes on that class.
        synchronized (EventLogRegistry.class) {
            byte flags = (byte) ((byte) 1 | 2);
            if (flags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((flags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((flags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(builder.toString());
                throw new IllegalStateException(message);
            }
            EventLogRegistry.register(new EventLogConfig());
        }
        return new EventResult(0);
    }

    @Override
    public ProviderHandle getProvider(Class keyClass) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public KeyInstance createPrimitive(CryptoKey cryptoKey) throws GeneralSecurityException {
        switch(this.variant) {
            case 5: {
                AesGcmKey key = (AesGcmKey) cryptoKey;
                Builder keyBuilder = AesGcmKeyProto.newBuilder();
                // The key bytes are copied out of the key material and rewrapped from offset 0
                // over their full length before being stored in the proto.
                byte[] keyBytes = ((KeyBytes) key.keyMaterial.target).toByteArray();
                ByteSequence keyValue = new ByteSequence(SerializedKeyMaterial.wrap(0, keyBytes.length, keyBytes).toByteArray());
                keyBuilder.copyOnWrite();
                AesGcmKeyProto.setKeyValue((AesGcmKeyProto) keyBuilder.target, keyValue);
                return KeyInstance.of("type.googleapis.com/google.crypto.tink.AesGcmKey", new ByteSequence(((AesGcmKeyProto) keyBuilder.build()).toByteString().toByteArray()), 2,
                        OutputPrefixConverter2.toProtoPrefix(key.outputPrefix.type), key.idRequirement);
            }
            default: {
                // Tag size and hash type go into a params proto first, with the hash converted
                // through the hash algorithm map. Then the params and the key bytes are set on the
                // key proto.
                HmacSecretKey key = (HmacSecretKey) cryptoKey;
                Builder hmacKeyBuilder = HmacKeyProto.newBuilder();
                HmacSettings settings = key.settings;
                Builder paramsBuilder = HmacParamsProto.newBuilder();
                int tagSize = settings.tagSize;
                paramsBuilder.copyOnWrite();
                HmacParamsProto.setTagSize((HmacParamsProto) paramsBuilder.target, tagSize);
                HashAlgorithm hash = (HashAlgorithm) HmacSerializationMaps.hashAlgorithmMaps.convert(settings.hashType);
                paramsBuilder.copyOnWrite();
                HmacParamsProto.setHash((HmacParamsProto) paramsBuilder.target, hash);
                HmacParamsProto params = (HmacParamsProto) paramsBuilder.build();
                hmacKeyBuilder.copyOnWrite();
                HmacKeyProto.setParams((HmacKeyProto) hmacKeyBuilder.target, params);
                byte[] keyBytes = ((KeyBytes) key.keyMaterial.target).toByteArray();
                ByteSequence keyValue = new ByteSequence(SerializedKeyMaterial.wrap(0, keyBytes.length, keyBytes).toByteArray());
                hmacKeyBuilder.copyOnWrite();
                HmacKeyProto.setKeyValue((HmacKeyProto) hmacKeyBuilder.target, keyValue);
                ByteSequence serialized = ((HmacKeyProto) hmacKeyBuilder.build()).toByteString();
                // The HMAC path converts the prefix through HmacSerializationMaps, while the
                // AES-GCM path uses OutputPrefixConverter2.
                OutputPrefixData prefix = key.settings.prefix;
                return KeyInstance.of("type.googleapis.com/google.crypto.tink.HmacKey", serialized, 2,
                        (PrefixType) HmacSerializationMaps.outputPrefixMaps.convert(prefix), key.idRequirement);
            }
        }
    }

    @Override
    public void handle(Object o) {
        switch (variant) {
            case 0:
                ((AdMetadataEvent)o).dispatch();
                return;
            case 11: {
                EventNotifier en = (EventNotifier)o;
                // The new handler has variant 12, so when it is later called it only type-checks
                // its argument.
                en.dispatch(en.current(), 23, new CryptoKeyFactory(12));
                return;
            }
            case 12: {
                EventMarker marker = (EventMarker)o;
                return;
            }
            case 13: {
                EventMarker marker = (EventMarker)o;
                return;
            }
            case 14: {
                EventMarker marker = (EventMarker)o;
                return;
            }
            default: {
                EventMarker marker = (EventMarker)o;
                return;
            }
        }
    }

    /**
     * Sets variant to 16, so this instance takes the default branch of every switch, and builds a
     * data source factory from the context and 19 without keeping it.
     */
    public CryptoKeyFactory(Context context)
    {
        super();
        this.variant = 16;
        new DefaultDataSourceFactory(context, 19);
        HashMap first = new HashMap();
        HashMap second = new HashMap();
        first.clear();
        second.clear();
    }
}
