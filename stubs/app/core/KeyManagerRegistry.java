// Stand-in for a renamed class of Tink (tink-android): com.google.crypto.tink.internal.Util, type urls as bytes.
package app.core;

/** Turns printable-ASCII type urls into bytes. */
public final class KeyManagerRegistry {

    private KeyManagerRegistry() {
    }

    /** The ASCII bytes of the text; characters outside 33..126 are rejected. */
    public static KeyBytes toBytes(String text) {
        byte[] result = new byte[text.length()];
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException("Not a printable ASCII character: " + c);
            }
            result[i] = (byte) c;
        }
        return KeyBytes.of(result);
    }

    public static KeyBytes fromTypeUrl(String typeUrl) {
        return toBytes(typeUrl);
    }
}
