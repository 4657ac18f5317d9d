// Stand-in for the string decoder of an obfuscator: hidden strings are not restored here.
package app.core;

/** Decodes nothing: every hidden string comes back empty. */
public final class StringDecoder {

    private StringDecoder() {
    }

    /** Returns an empty string; the encoded bytes are not decoded. */
    public static String decode(byte[] encoded) {
        return "";
    }
}
