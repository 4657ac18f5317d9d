// Stand-in for a renamed class of the bundled Tink (AesCtrHmacAeadParameters); the builder validates the values.
package app.core;

import java.util.Objects;

/** AES key size, HMAC key size, IV size and tag size (bytes), output variant and HMAC hash. */
public final class CtrHmacParameters extends KeyParams {
    public final int aesKeySizeBytes;
    public final int hmacKeySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final ParameterVariant variant;
    public final HmacHashType hashType;

    public CtrHmacParameters(Integer aesKeySizeBytes, Integer hmacKeySizeBytes, Integer ivSizeBytes, Integer tagSizeBytes,
            ParameterVariant variant, HmacHashType hashType) {
        this.aesKeySizeBytes = aesKeySizeBytes;
        this.hmacKeySizeBytes = hmacKeySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
        this.hashType = hashType;
    }

    public boolean hasIdRequirement() {
        return variant != ParameterVariant.NO_PREFIX;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CtrHmacParameters)) {
            return false;
        }
        CtrHmacParameters other = (CtrHmacParameters) o;
        return aesKeySizeBytes == other.aesKeySizeBytes && hmacKeySizeBytes == other.hmacKeySizeBytes
                && ivSizeBytes == other.ivSizeBytes && tagSizeBytes == other.tagSizeBytes
                && variant == other.variant && Objects.equals(hashType, other.hashType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(aesKeySizeBytes, hmacKeySizeBytes, ivSizeBytes, tagSizeBytes, variant, hashType);
    }
}
