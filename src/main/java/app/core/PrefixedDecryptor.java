/*
 * Decrypts by trying the key primitives grouped under a ciphertext prefix. It first tries the
 * group for the first five bytes and returns the first successful decryption, then falls back to
 * the default-prefix group. It throws only after every candidate has failed.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class PrefixedDecryptor implements Decrypter {
    public final PrimitiveGroup keyset;

    public PrefixedDecryptor(PrimitiveGroup primitives) {
        this.keyset = primitives;
        if (!((AnnotationSet) primitives.annotations).entries.isEmpty()) {
            RegistryClient registered = (RegistryClient) ClientRegistry.current.reference.get();
            RegistryClient client = registered == null ? ClientRegistry.fallback : registered;
            KeysetValidator.validateKeyset(primitives);
            client.getClass();
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
        // Only ciphertexts longer than five bytes are looked up by prefix; an input of five bytes
        // or fewer goes straight to the default-prefix group.
        if (ciphertext.length > 5) {
            List<PrefixedEntry> list = (List) ((HashMap) this.keyset.primitivesByPrefix).get(KeyBytes.of(Arrays.copyOf(ciphertext, 5)));
            if (list == null) {
                list = Collections.emptyList();
            }
            for (PrefixedEntry entry : list) {
                try {
                    return ((Decrypter) entry.primitive).decrypt(ciphertext, aad);
                } catch (GeneralSecurityException e) {
                }
            }
        }
        // The fallback passes the whole ciphertext, prefix included, to each default-prefix
        // primitive; a failure there moves on to the next candidate.
        List<PrefixedEntry> list2 = (List) ((HashMap) this.keyset.primitivesByPrefix).get(KeyBytes.of(Prefixes.defaultPrefix));
        if (list2 == null) {
            list2 = Collections.emptyList();
        }
        for (PrefixedEntry entry2 : list2) {
            try {
                return ((Decrypter) entry2.primitive).decrypt(ciphertext, aad);
            } catch (GeneralSecurityException e2) {
            }
        }
        throw new GeneralSecurityException("decryption failed");
    }
}
