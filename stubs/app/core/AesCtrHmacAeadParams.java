// Stand-in for a renamed class of the bundled Tink (AesCtrHmacAeadParameters).
package app.core;

/** Key sizes, IV size, HMAC tag size and hash, and the output prefix variant of an AES-CTR-HMAC AEAD. */
public final class AesCtrHmacAeadParams extends KeyParams {
    public final int aesKeySize;
    public final int hmacKeySize;
    public final int ivSize;
    public final int tagSize;
    public final Object hashType;
    public final Object variant;

    public AesCtrHmacAeadParams(int aesKeySize, int hmacKeySize, int ivSize, int tagSize, Object hashType, Object variant) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }
}
