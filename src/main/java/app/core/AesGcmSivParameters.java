/*
 * Value object for AES-GCM-SIV key parameters, made of a key size in bytes and an output variant.
 * Equality and hashing both use the two fields, and the hash also mixes in the class itself.
 * hasVariant reports whether the variant is anything other than NONE.
 */
package app.core;

import java.util.Objects;

public final class AesGcmSivParameters extends BaseKeyTemplate {
    public final int keySizeBytes;
    public final AesGcmSivVariant variant;

    public AesGcmSivParameters(int i, AesGcmSivVariant variant) {
        this.keySizeBytes = i;
        this.variant = variant;
    }

    @Override
    public final boolean hasVariant() {
        return this.variant != AesGcmSivVariant.NONE;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AesGcmSivParameters)) {
            return false;
        }
        AesGcmSivParameters aesGcmSivParameters = (AesGcmSivParameters) obj;
        // Variants are enum constants, so comparing them with == is enough.
        return aesGcmSivParameters.keySizeBytes == this.keySizeBytes && aesGcmSivParameters.variant == this.variant;
    }

    public final int hashCode() {
        return Objects.hash(AesGcmSivParameters.class, Integer.valueOf(this.keySizeBytes), this.variant);
    }

    public final String toString() {
        return ArgChecks.appendAndBuild(StringUtil.newBuilder("AesGcmSiv Parameters (variant: ", String.valueOf(this.variant), ", "), this.keySizeBytes, "-byte key)");
    }
}
