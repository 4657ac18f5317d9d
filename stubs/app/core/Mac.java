// Stand-in for a renamed class of Tink (tink-android): com.google.crypto.tink.Mac.
package app.core;

import java.security.GeneralSecurityException;

/** Computes authentication tags. */
public interface Mac {
    byte[] computeMac(byte[] data) throws GeneralSecurityException;
}
