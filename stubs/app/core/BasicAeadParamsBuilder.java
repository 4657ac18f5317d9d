// Stand-in for a renamed class of Tink (tink-android): AesGcmParameters.Builder as used by the presets.
package app.core;

import java.security.GeneralSecurityException;

/** Builds BasicAeadParams; the default IV is 12 bytes and the default tag 16 bytes. */
public final class BasicAeadParamsBuilder {
    public final int kind;
    public Integer keySize;
    public int ivSize = 12;
    public int tagSize = 16;
    public Object variant;

    public BasicAeadParamsBuilder(int kind) {
        this.kind = kind;
    }

    public void useDefaultIvSize() {
        this.ivSize = 12;
    }

    public void useDefaultTagSize() {
        this.tagSize = 16;
    }

    public void setKeySize(int keySize) throws GeneralSecurityException {
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw new GeneralSecurityException("Invalid key size " + keySize + "; only 16-byte, 24-byte and 32-byte AES keys are supported");
        }
        this.keySize = keySize;
    }

    public BasicAeadParams build() throws GeneralSecurityException {
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (variant == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new BasicAeadParams(keySize, ivSize, tagSize, variant);
    }
}
