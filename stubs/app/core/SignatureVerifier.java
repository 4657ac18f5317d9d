// Stand-in for a renamed interface of the Play Billing library: a verifier of purchase-data signatures.
package app.core;

import java.security.PublicKey;

/** Checks a purchase signature against the app's public key. */
public interface SignatureVerifier {
    boolean verify(PublicKey publicKey, byte[] signature, byte[] data);
}
