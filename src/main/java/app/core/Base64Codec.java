/*
 * Encodes bytes to text and decodes text back to bytes using a 64-character alphabet, where three
 * bytes become four six-bit indices. Both constructors end in the two-argument one: it hands the
 * alphabet and padding character to BaseCodec and requires exactly 64 characters, and the String
 * form builds a CodecAlphabet from the characters with '=' as padding. decode first runs the input
 * through trimTrailingPadding and checks the remaining length against the alphabet's table of
 * valid lengths. It then writes into an array supplied by the caller and returns the byte count.
 * encode appends whole three-byte groups itself and passes any one- or two-byte tail to the
 * inherited encodeChunk.
 */
package app.core;

import java.io.IOException;

public final class Base64Codec extends BaseCodec {

    public Base64Codec(String name, String alphabetChars) {
        this(
                new CodecAlphabet(
                        name,
                        alphabetChars.toCharArray()),
                '=');
    }


    public Base64Codec(CodecAlphabet alphabet, Character paddingCharacter) {
        super(alphabet, paddingCharacter);
        // XOR with true negates the test, so this passes only when the alphabet holds exactly 64
        // characters, the number of values a six-bit index (0..63) can address.
        Preconditions3.checkArgument(true ^ (alphabet.chars.length != 64));
    }

    @Override
    public final BaseCodec newInstance(CodecAlphabet alphabet,
                                       Character paddingChar) {
        // Returns a Base64Codec, so the 64-character check runs again for the new alphabet.
        return new Base64Codec(alphabet, paddingChar);
    }

    @Override
    public final int decode(byte[] target, CharSequence chars) throws CacheIoException {
        final CharSequence trimmed = trimTrailingPadding(chars);
        final int trimCount = trimmed.length();

        {
            final int decodedLength = trimCount;
            final CodecAlphabet alphabet = this.alphabet;
            final int chunkSize = alphabet.charsPerChunk;
            // validLengths is indexed by the length modulo charsPerChunk. The loop below reads the
            // first two characters of every group without a bounds check, so this table has to
            // rule out a final group of one character, or charAt throws.
            final boolean valid = alphabet.validLengths[decodedLength % chunkSize];
            if (!valid) {
                final int length = trimmed.length();
                final String pattern = "Invalid input length ";
                final String msg =
                        StringFormatter.concat(length, pattern);
                final CacheIoException e = new CacheIoException(msg);
                throw e;
            }
        }

        int writeIdx = 0;
        int readIdx = 0;
        {
            final int maxRead = trimmed.length();
            // Each pass reads up to four characters and writes up to three bytes into target,
            // which the caller must size for the result. An empty input skips the loop and returns
            // 0.
            while (readIdx < maxRead) {
                final CodecAlphabet alphabet = this.alphabet;
                final int index = readIdx;
                final char ch = trimmed.charAt(index);
                final int code = alphabet.decode(ch);
                final int shift = 18;
                final int v1 = code << shift;

                final int index1 = readIdx + 1;
                final char ch1 = trimmed.charAt(index1);
                final int code1 = alphabet.decode(ch1);
                final int shift1 = 12;
                final int v2 = code1 << shift1;

                final int value = v1 | v2;
                // The first byte is the first code's six bits plus the top two bits of the second
                // code. For example, codes 19 and 22 give (19 << 2) | (22 >> 4) = 77.
                final byte b = (byte) (value >>> 16);
                final int outIndex = writeIdx;
                final int outIndex1 = writeIdx + 1;
                target[outIndex] = b;
                final int charIdx = readIdx + 2;
                final boolean validIndex = charIdx < trimmed.length();
                // A final group of two characters yields one byte; readIdx then passes the end, so
                // the loop stops.
                if (!validIndex) {
                    writeIdx = outIndex1;
                    readIdx += 2;
                    continue;
                }

                final int index2 = charIdx;
                final char c2 = trimmed.charAt(index2);
                final int code2 = alphabet.decode(c2);
                final int shift2 = 6;
                final int v3 = code2 << shift2;

                final int value2 = value | v3;
                // The second byte is the low four bits of the second code plus the top four bits
                // of the third. For example, codes 22 and 5 give ((22 & 15) << 4) | (5 >> 2) = 97.
                final byte b2 = (byte) (value2 >>> 8);
                final byte mask = (byte) 0xFF;
                final byte masked = (byte) (b2 & mask);
                final int outIndex2 = writeIdx + 2;
                target[outIndex1] = masked;
                final int charIdx2 = readIdx + 3;
                final boolean validIndex2 = charIdx2 < trimmed.length();
                // A final group of three characters yields two bytes.
                if (!validIndex2) {
                    readIdx += 3;
                    writeIdx = outIndex2;
                    continue;
                }

                final int index3 = charIdx2;
                final char c3 = trimmed.charAt(index3);
                final int finalCode = alphabet.decode(c3);
                // In a full group the fourth code fills the low six bits, so the third byte is the
                // low two bits of the third code plus all of the fourth. For example, codes 5 and
                // 46 give (1 << 6) | 46 = 110.
                final int finalValue = value2 | finalCode;
                final byte finalByte = (byte) (finalValue & mask);
                writeIdx += 3;
                target[outIndex2] = finalByte;

                readIdx += 4;
            }
        }
        // writeIdx equals the number of bytes written to target.
        return writeIdx;
    }

    @Override
    public final void encode(StringBuilder builder, byte[] bytes, int length) throws IOException {
        {
            final int dataLen = bytes.length;
            final int end = length;
            // Checks length against the array size before any byte is read; only the first length
            // bytes are encoded.
            Preconditions3.checkPositionIndexes(0, end, dataLen);
        }

        int readIdx = 0;
        int remaining = length;
        // Handles whole three-byte groups; each group becomes four characters.
        while (remaining >= 3) {
            // Each byte is masked to 0..255 before shifting, so sign extension cannot set high
            // bits. For example, 0x4D 0x61 0x6E pack to 0x4D616E.
            final int b0 = bytes[readIdx] & 0xFF;
            final int v0 = b0 << 16;

            final int b1 = bytes[readIdx + 1] & 0xFF;
            final int v1 = b1 << 8;
            final int value = v0 | v1;

            final int b2 = bytes[readIdx + 2] & 0xFF;
            final int packed = value | b2;

            // The top index needs no mask because packed has only 24 bits. For example, 0x4D616E
            // splits into indices 19, 22, 5 and 46.
            final int idx0 = packed >>> 18;
            final CodecAlphabet alphabet = this.alphabet;
            final char[] chars = alphabet.chars;
            final char char0 = chars[idx0];
            final StringBuilder appendable = builder;
            appendable.append(char0);

            final int idx1 = packed >>> 12 & 0x3f;
            final char char1 = chars[idx1];
            appendable.append(char1);

            final int idx2 = packed >>> 6 & 0x3f;
            final char char2 = chars[idx2];
            appendable.append(char2);

            final int idx3 = packed & 0x3f;
            final char char3 = chars[idx3];

            final int readIdxNext = readIdx + 3;
            final int remainingLen = remaining - 3;
            appendable.append(char3);
            remaining = remainingLen;

            readIdx = readIdxNext;
        }
        final int totalLen = length;
        final boolean hasRemainder = (readIdx < totalLen);
        // One or two leftover bytes go to encodeChunk with their start offset and count; a length
        // of 0 appends nothing.
        if (hasRemainder) {
            final byte[] arr = bytes;
            encodeChunk(builder, arr, readIdx, totalLen - readIdx);
        }
    }
}
