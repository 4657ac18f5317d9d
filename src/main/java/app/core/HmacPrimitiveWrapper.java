/*
 * Holds a MAC, tag size, output prefix and id-requirement bytes for a MAC primitive. It is built
 * from an HMAC key proto, an AES-CMAC key proto, or directly from a MAC and tag size. Only the two
 * proto constructors can set a non-empty prefix: a one-byte copy of LEGACY_PREFIX when the key's
 * variant is legacy, otherwise an empty array.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

public final class HmacPrimitiveWrapper implements AesEaxKeyManager {
    public static final byte[] LEGACY_PREFIX = {0};
    public final Mac mac;
    public final int tagSize;
    public final byte[] idRequirement;
    public final byte[] prefix;

    public HmacPrimitiveWrapper(HmacKeyProto proto) throws GeneralSecurityException {
        // The algorithm name is "HMAC" followed by the hash's string form.
        this.mac = new HmacKey("HMAC".concat(String.valueOf(proto.params.hash)), new SecretKeySpec(((KeyBytes) proto.keyData.first).getBytes(), "HMAC"));
        this.tagSize = proto.params.tagSize;
        this.idRequirement = proto.idRequirement.getBytes();
        if (proto.params.variant.equals(HashType.LEGACY)) {
            // Copied so no instance shares the static array.
            this.prefix = Arrays.copyOf(LEGACY_PREFIX, 1);
        } else {
            this.prefix = new byte[0];
        }
    }

    public HmacPrimitiveWrapper(AesCmacParamsProto proto) {
        this.mac = new HmacMac(((KeyBytes) proto.keyData.first).getBytes());
        this.tagSize = proto.key.tagSize;
        this.idRequirement = proto.idRequirement.getBytes();
        if (proto.key.variant.equals(PrefixVariant.LEGACY_VARIANT)) {
            this.prefix = Arrays.copyOf(LEGACY_PREFIX, 1);
        } else {
            this.prefix = new byte[0];
        }
    }

    /**
     * Direct construction leaves both prefix and id requirement empty.
     */
    public HmacPrimitiveWrapper(HmacKey mac, int tagSize) throws InvalidAlgorithmParameterException {
        this.mac = mac;
        this.tagSize = tagSize;
        this.idRequirement = new byte[0];
        this.prefix = new byte[0];
        // Called last, after every field is set, so an exception from validate aborts
        // construction.
        mac.validate(new byte[0], tagSize);
    }
}
