// Stand-in for a renamed class of Firebase Crashlytics (CommonUtils.sha1 / hexify).
package app.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hashing and hex encoding. */
public final class CodecUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private CodecUtils() {
    }

    /** The SHA-1 of the text's UTF-8 bytes as lower-case hex; "" if SHA-1 is unavailable. */
    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** Lower-case hex of the bytes. */
    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            out[i * 2] = HEX[v >>> 4];
            out[i * 2 + 1] = HEX[v & 0x0F];
        }
        return new String(out);
    }
}
