// Stand-in for a renamed class of Tink (tink-android): the decrypting half of an Aead primitive.
package app.core;

import java.security.GeneralSecurityException;

/** Decrypts a ciphertext with its associated data. */
public interface Decrypter {
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
