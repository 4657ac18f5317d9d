// Stand-in for the app's strict purchase-signature verifier (billing): a java.security signature check.
package app.core;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;

/**
 * Verifies the signature of purchase data with java.security: Play signs the purchase JSON with
 * SHA-1 under the app's key, so the algorithm is SHA-1 with the key's own algorithm. Any failure
 * (bad signature, wrong length, unknown algorithm) refuses the purchase.
 */
public class StrictSignatureVerifier implements SignatureVerifier {
    @Override
    public boolean verify(PublicKey publicKey, byte[] signature, byte[] data) {
        try {
            Signature verifier = Signature.getInstance("SHA1with" + publicKey.getAlgorithm());
            verifier.initVerify(publicKey);
            verifier.update(data);
            return verifier.verify(signature);
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }
}
