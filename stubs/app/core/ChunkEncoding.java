// Stand-in shared by the two renamed copies of Guava's BaseEncoding.StandardBaseEncoding (AlphabetEncoding, BaseCodec).
package app.core;

import java.io.IOException;

/**
 * Encodes bytes to text and back with an alphabet and an optional padding char. A is the copy's
 * alphabet class, X its DecodingException; the subclasses name the methods as their copy does.
 */
public abstract class ChunkEncoding<A extends AlphabetTable, X extends IOException> {
    public final A alphabet;
    public final Character paddingChar;

    ChunkEncoding(A alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    /** Appends the encoding of the first length bytes (the copy's encodeTo or encode). */
    abstract void append(StringBuilder builder, byte[] bytes, int length) throws IOException;

    /** The copy's DecodingException with the given message. */
    abstract X invalid(String message);

    /** Appends the encoding of the first length bytes, chunk by chunk. */
    final void appendChunks(StringBuilder builder, byte[] bytes, int length) {
        for (int i = 0; i < length; i += alphabet.bytesPerChunk) {
            encodeChunk(builder, bytes, i, Math.min(alphabet.bytesPerChunk, length - i));
        }
    }

    /** Appends the characters for up to one chunk of bytes, padded when a padding char is set. */
    public void encodeChunk(StringBuilder builder, byte[] bytes, int off, int len) {
        long bitBuffer = 0;
        for (int i = 0; i < len; ++i) {
            bitBuffer |= bytes[off + i] & 0xFF;
            bitBuffer <<= 8;
        }
        int bitOffset = (len + 1) * 8 - alphabet.bitsPerChar;
        int bitsProcessed = 0;
        while (bitsProcessed < len * 8) {
            int charIndex = (int) (bitBuffer >>> (bitOffset - bitsProcessed)) & alphabet.mask;
            builder.append(alphabet.encode(charIndex));
            bitsProcessed += alphabet.bitsPerChar;
        }
        if (paddingChar != null) {
            while (bitsProcessed < alphabet.bytesPerChunk * 8) {
                builder.append(paddingChar.charValue());
                bitsProcessed += alphabet.bitsPerChar;
            }
        }
    }

    /** The input without trailing padding chars. */
    public CharSequence trimTrailingPadding(CharSequence chars) {
        if (paddingChar == null) {
            return chars;
        }
        char padding = paddingChar.charValue();
        int l = chars.length() - 1;
        while (l >= 0 && chars.charAt(l) == padding) {
            l--;
        }
        return chars.subSequence(0, l + 1);
    }

    /** Decodes the text into target; returns the number of bytes written. */
    public int decode(byte[] target, CharSequence chars) throws X {
        chars = trimTrailingPadding(chars);
        if (!alphabet.validLengths[chars.length() % alphabet.charsPerChunk]) {
            throw invalid("Invalid input length " + chars.length());
        }
        int bytesWritten = 0;
        for (int charIdx = 0; charIdx < chars.length(); charIdx += alphabet.charsPerChunk) {
            long chunk = 0;
            int charsProcessed = 0;
            for (int i = 0; i < alphabet.charsPerChunk; i++) {
                chunk <<= alphabet.bitsPerChar;
                if (charIdx + i < chars.length()) {
                    char ch = chars.charAt(charIdx + charsProcessed++);
                    int value = alphabet.lookup(ch);
                    if (value == -1) {
                        throw invalid(AlphabetTable.unrecognized(ch));
                    }
                    chunk |= value;
                }
            }
            int minOffset = alphabet.bytesPerChunk * 8 - charsProcessed * alphabet.bitsPerChar;
            for (int offset = (alphabet.bytesPerChunk - 1) * 8; offset >= minOffset; offset -= 8) {
                target[bytesWritten++] = (byte) ((chunk >>> offset) & 0xFF);
            }
        }
        return bytesWritten;
    }

    /** The encoding of all bytes. */
    public final String encode(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        try {
            append(builder, bytes, bytes.length);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return builder.toString();
    }

    /** The bytes of the text; throws IllegalArgumentException when the text is not valid. */
    public final byte[] decode(CharSequence chars) {
        byte[] buffer = new byte[(int) (((long) alphabet.bitsPerChar * chars.length() + 7) / 8)];
        try {
            int length = decode(buffer, chars);
            return java.util.Arrays.copyOf(buffer, length);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return "BaseEncoding." + alphabet + (paddingChar == null ? ".omitPadding()" : "");
    }
}
