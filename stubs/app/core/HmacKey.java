// Stand-in for a renamed class of Tink (tink-android): subtle.PrfHmacJce (an HMAC over javax.crypto.Mac).
package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import javax.crypto.spec.SecretKeySpec;

/** HMAC with the named algorithm (e.g. "HMACSHA256") and key. */
public final class HmacKey implements Mac {
    public final String algorithm;
    public final SecretKeySpec key;
    public final int maxOutputLength;

    public HmacKey(String algorithm, SecretKeySpec key) throws GeneralSecurityException {
        this.algorithm = algorithm;
        this.key = key;
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance(algorithm);
        mac.init(key);
        this.maxOutputLength = mac.getMacLength();
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance(algorithm);
        mac.init(key);
        return mac.doFinal(data);
    }

    /** The first outputLength bytes of the HMAC of data. */
    public byte[] compute(byte[] data, int outputLength) throws GeneralSecurityException {
        if (outputLength > maxOutputLength) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        return java.util.Arrays.copyOf(computeMac(data), outputLength);
    }

    /** Checks that a tag of tagSize bytes can be computed (computes one over data). */
    public void validate(byte[] data, int tagSize) throws InvalidAlgorithmParameterException {
        if (tagSize > maxOutputLength) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        try {
            compute(data, tagSize);
        } catch (GeneralSecurityException e) {
            throw new InvalidAlgorithmParameterException(e);
        }
    }
}
