// Stand-in for the app's strict purchase-signature verifier (billing): billing is not rebuilt, so this verifier accepts no signature at all.
package app.core;

/** Verifies the signature of purchase data; every signature is rejected. */
public class StrictSignatureVerifier implements SignatureVerifier {
    /** Always false: no purchase passes this check. */
    public boolean verify(byte[] publicKey, String signedData, String signature) {
        return false;
    }
}
