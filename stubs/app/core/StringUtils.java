// Stand-in for a renamed static helper of a bundled library: makes a random token of the given length.
package app.core;

import java.security.SecureRandom;

/** Random tokens. */
public final class StringUtils {

    private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private StringUtils() {
    }

    /** A random token of letters and digits. */
    public static String generateToken(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return sb.toString();
    }
}
