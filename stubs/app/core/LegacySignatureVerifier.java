// Stand-in for the app's legacy purchase-signature verifier (billing): the PKCS#1 v1.5 check done by hand.
package app.core;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * Verifies the signature of purchase data the older way: the signature is opened with the public
 * key (PKCS#1 v1.5 block type 1) and must hold exactly the SHA-1 DigestInfo of the data. Any
 * failure refuses the purchase.
 */
public class LegacySignatureVerifier implements SignatureVerifier {
    /** DER header of a SHA-1 DigestInfo (AlgorithmIdentifier 1.3.14.3.2.26, NULL, OCTET STRING of 20). */
    private static final byte[] SHA1_DIGEST_INFO = {
            0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14};

    @Override
    public boolean verify(PublicKey publicKey, byte[] signature, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(publicKey.getAlgorithm() + "/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            byte[] opened = cipher.doFinal(signature);
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] expected = new byte[SHA1_DIGEST_INFO.length + digest.length];
            System.arraycopy(SHA1_DIGEST_INFO, 0, expected, 0, SHA1_DIGEST_INFO.length);
            System.arraycopy(digest, 0, expected, SHA1_DIGEST_INFO.length, digest.length);
            return MessageDigest.isEqual(expected, opened);
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }
}
