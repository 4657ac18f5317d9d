// Stand-in for the app's strict purchase-signature verifier (billing): billing is not rebuilt, so this verifier accepts no signature at all.
package app.core;

import java.security.PublicKey;

/** Verifies the signature of purchase data; every signature is rejected. */
public class StrictSignatureVerifier implements SignatureVerifier {
    /** Always false: no purchase passes this check. */
    @Override
    public boolean verify(PublicKey publicKey, byte[] signature, byte[] data) {
        return false;
    }
}
