// Stand-in shared by the two renamed copies of Guava's BaseEncoding.Alphabet (EncodingAlphabet, CodecAlphabet).
package app.core;

import java.util.Arrays;

/**
 * The characters of a base-2^n encoding and the lookup tables to decode them. The subclasses
 * add decode(char), throwing their own copy's DecodingException.
 */
public abstract class AlphabetTable {
    public final String name;
    public final char[] chars;
    public final int mask;
    public final int bitsPerChar;
    public final int charsPerChunk;
    public final int bytesPerChunk;
    public final byte[] decodabet;
    /** validLengths[n % charsPerChunk] tells whether n data characters can end an input. */
    public final boolean[] validLengths;

    AlphabetTable(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
        int bits = Integer.numberOfTrailingZeros(chars.length);
        if (Integer.bitCount(chars.length) != 1) {
            throw new IllegalArgumentException("Illegal alphabet length " + chars.length);
        }
        this.bitsPerChar = bits;
        int gcd = Math.min(8, Integer.lowestOneBit(bits));
        this.charsPerChunk = 8 / gcd;
        this.bytesPerChunk = bits / gcd;
        this.mask = chars.length - 1;
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c >= 128 || table[c] != -1) {
                throw new IllegalArgumentException("Non-ASCII or duplicate character: " + c);
            }
            table[c] = (byte) i;
        }
        this.decodabet = table;
        boolean[] valid = new boolean[charsPerChunk];
        for (int i = 0; i < bytesPerChunk; i++) {
            valid[divide(i * 8, bitsPerChar)] = true;
        }
        this.validLengths = valid;
    }

    private static int divide(int p, int q) {
        return (p + q - 1) / q;
    }

    public char encode(int bits) {
        return chars[bits];
    }

    public boolean canDecode(char ch) {
        return ch < 128 && decodabet[ch] != -1;
    }

    /** The value of a character, or -1 when the alphabet does not have it. */
    public int lookup(char ch) {
        return ch < 128 ? decodabet[ch] : -1;
    }

    /** The message for a character the alphabet does not have. */
    public static String unrecognized(char ch) {
        return ch >= 128 || ch <= 0x20 || ch == 0x7F
                ? "Unrecognized character: 0x" + Integer.toHexString(ch)
                : "Unrecognized character: " + ch;
    }

    @Override
    public String toString() {
        return name;
    }
}
