// Stand-in for a renamed class of Tink (tink-android): AesEaxParameters.Builder as used by the presets.
package app.core;

import java.security.GeneralSecurityException;

/** Builds IvAeadParams; the default tag is 16 bytes. */
public final class IvAeadParamsBuilder {
    public final int kind;
    public Integer keySize;
    public Integer ivSize;
    public int tagSize = 16;
    public Object variant;

    public IvAeadParamsBuilder(int kind) {
        this.kind = kind;
    }

    public void setIvSize(int ivSize) throws GeneralSecurityException {
        if (ivSize != 12 && ivSize != 16) {
            throw new GeneralSecurityException("Invalid IV size in bytes " + ivSize + "; acceptable values have 12 or 16 bytes");
        }
        this.ivSize = ivSize;
    }

    public void setKeySize(int keySize) throws GeneralSecurityException {
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw new GeneralSecurityException("Invalid key size " + keySize + "; only 16-byte, 24-byte and 32-byte AES keys are supported");
        }
        this.keySize = keySize;
    }

    public void useDefaultTagSize() {
        this.tagSize = 16;
    }

    public IvAeadParams build() throws GeneralSecurityException {
        if (keySize == null || ivSize == null) {
            throw new GeneralSecurityException("Key size and IV size must be set");
        }
        if (variant == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new IvAeadParams(keySize, ivSize, tagSize, variant);
    }
}
