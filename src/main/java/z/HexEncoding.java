/*
 * Encodes bytes as two characters each using a 16-character alphabet, and decodes such text back
 * into bytes. The constructor builds a 512-entry lookup table once, so encoding each byte costs
 * two array reads and no shifting. Decoding instead asks the alphabet to map each character back
 * to its 4-bit value and joins each pair into one byte.
 */
package z;

import app.core.*;

import java.io.IOException;

public final class HexEncoding extends AlphabetEncoding {
    public final char[] digits;

    public HexEncoding(EncodingAlphabet alphabet) {
        super(alphabet, null);
        char[] chars = alphabet.chars;
        boolean valid = false;
        if (chars.length == 16) {
            valid = true;
        }
        // Any alphabet whose size is not exactly 16 is rejected, because each digit must stand for
        // exactly one nibble.
        Checks.checkArgument(valid);
        this.digits = new char[512];
        // Lower half holds the high nibble digit, upper half the low nibble digit
        for (int i = 0; i < 256; i++) {
            char[] table = this.digits;
            table[i] = chars[i >>> 4];
            // Example: byte 0xA7 (i = 167) stores chars[10] at index 167 and chars[7] at index 167
            // | 256 = 423.
            table[i | 256] = chars[i & 15];
        }
    }

    @Override // app.core.AlphabetEncoding
    public final void encodeTo(StringBuilder builder, byte[] bytes, int length) throws IOException {
        Checks.checkPositionIndexes(0, length, bytes.length);
        for (int i2 = 0; i2 < length; i2++) {
            // Masking gives 0..255, so a negative byte such as -1 reads entry 255 instead of a
            // negative index.
            int i3 = 255 & bytes[i2];
            char[] table = this.digits;
            builder.append(table[i3]);
            builder.append(table[i3 | 256]);
        }
    }

    @Override // app.core.AlphabetEncoding
    public final AlphabetEncoding withPadding(EncodingAlphabet alphabet, Character paddingChar) {
        return new HexEncoding(alphabet);
    }

    @Override // app.core.AlphabetEncoding
    public final int decode(byte[] target, CharSequence charSequence) throws InvalidEncodingException {
        // Odd lengths are refused because every byte needs a pair of characters. The caller must
        // size target to hold at least half the input length.
        if (charSequence.length() % 2 == 1) {
            throw new InvalidEncodingException(StringFormatter.format(charSequence.length(), "Invalid input length "));
        }
        int i = 0;
        int i2 = 0;
        while (i < charSequence.length()) {
            EncodingAlphabet alphabet = this.alphabet;
            char charAt = charSequence.charAt(i);
            int i3 = i + 1;
            // The first character gives the high nibble and the second gives the low one. For
            // example, digits 10 and 7 give (10 << 4) | 7 = 167.
            target[i2] = (byte) (((alphabet.decode(charAt) << 4) | alphabet.decode(charSequence.charAt(i3))) & 255);
            i2++;
            i = i3 + 1;
        }
        // The count of bytes written, which is always half the input length.
        return i2;
    }
}
