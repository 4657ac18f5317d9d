/*
 * Immutable value object holding AES-EAX settings: key length in bytes, IV length in bytes and an
 * output variant. Equality compares those three fields. The hash and the text form also include a
 * fixed 16-byte tag size, so equal objects always hash alike.
 */
package app.core;

import java.util.Objects;

// Parameters of an AES-EAX key: key size, IV size and output variant.
public final class AesEaxParameters extends BaseKeyTemplate {
    public final int keyLength;
    public final int ivLength;
    public final Variant variant;

    /**
     * Any variant other than NONE counts as having one.
     */
    @Override
    public final boolean hasVariant()
    { return variant != Variant.NONE; }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AesEaxParameters))
          return false;
        final AesEaxParameters parameters = (AesEaxParameters)object;
        if (parameters.keyLength == keyLength &&
            parameters.ivLength == ivLength &&
            parameters.variant == variant)
          return true;
        return false;
    }
    /**
     * Mixes in the class and the constant tag size 16 along with the three compared fields, so it
     * stays consistent with equals.
     */
    @Override
    public final int hashCode()
    { return Objects.hash(new Object[] { AesEaxParameters.class, keyLength, ivLength, 16, variant }); }

    /**
     * Builds text naming the variant, the IV size, the fixed 16-byte tag and the key size, in that
     * order.
     */
    @Override
    public final String toString()
    { return DialogUtils.finish(DialogUtils2.start("AesEax Parameters (variant: ", String.valueOf(variant),", ").append(ivLength)
        .append("-byte IV, 16-byte tag, and "),keyLength, "-byte key)");
    }

    public AesEaxParameters(int keyLength, int ivLength, Variant variant) {
        this.keyLength = keyLength;
        this.ivLength = ivLength;
        this.variant = variant;
    }
}
