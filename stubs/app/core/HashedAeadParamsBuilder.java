// Stand-in for a renamed class of Tink (tink-android): AesCtrHmacAeadParameters.Builder.
package app.core;

import java.security.GeneralSecurityException;

/** Builds HashedAeadParams. */
public final class HashedAeadParamsBuilder {
    public final int kind;
    public Integer cipherKeySize;
    public Integer macKeySize;
    public Integer tagSize;
    public Integer ivSize;
    public Object hashType;
    public Object variant;

    public HashedAeadParamsBuilder(int kind) {
        this.kind = kind;
    }

    public void setCipherKeySize(int size) throws GeneralSecurityException {
        if (size != 16 && size != 24 && size != 32) {
            throw new GeneralSecurityException("Invalid key size; only 16-byte, 24-byte and 32-byte AES keys are supported");
        }
        this.cipherKeySize = size;
    }

    public void setMacKeySize(int size) throws GeneralSecurityException {
        if (size < 16) {
            throw new GeneralSecurityException("Invalid key size in bytes " + size + "; HMAC key must be at least 16 bytes");
        }
        this.macKeySize = size;
    }

    public void setTagSize(int size) throws GeneralSecurityException {
        if (size < 10) {
            throw new GeneralSecurityException("Invalid tag size in bytes " + size + "; value must be at least 10 bytes");
        }
        this.tagSize = size;
    }

    public void setIvSize(int size) throws GeneralSecurityException {
        if (size < 12 || size > 16) {
            throw new GeneralSecurityException("Invalid IV size in bytes " + size + "; IV size must be between 12 and 16 bytes");
        }
        this.ivSize = size;
    }

    public HashedAeadParams build() throws GeneralSecurityException {
        if (cipherKeySize == null || macKeySize == null || tagSize == null || ivSize == null) {
            throw new GeneralSecurityException("Key sizes, tag size and IV size must be set");
        }
        if (hashType == null || variant == null) {
            throw new GeneralSecurityException("Hash type and variant must be set");
        }
        return new HashedAeadParams(cipherKeySize, macKeySize, tagSize, ivSize, hashType, variant);
    }
}
