/*
 * UTF-8 helpers for strings and byte arrays. encodedLength counts the bytes a string needs,
 * encodeUtf8 writes those bytes into a byte range, and isValidUtf8 checks a byte range for
 * well-formed UTF-8. Each first steps over leading ASCII before its general loop. Encoding and
 * counting throw UnpairedSurrogateException on a lone surrogate.
 */
package app.core;

public abstract class Utf8 {
    public static final int ZERO;

    static {
        ZERO = 0;
        if (UnsafeUtil.IS_ANDROID && UnsafeUtil.HAS_UNSAFE_BYTEBUFFER_OPERATIONS) {
            // Reading the field makes sure its class is initialized.
            int level = UnsafeAccessFlags.LEVEL;
        }
    }

    /**
     * Handles a sequence cut off at the range end: i is the index after the lead byte, and i2 - i
     * is the 0 to 2 bytes left. The result is never 0, since -1 is nonzero and otherwise its low
     * byte is the lead byte's. So isValidUtf8 rejects every truncated sequence.
     */
    public static int partialCodePoint(int i, int i2, byte[] bArr) {
        byte b = bArr[i - 1];
        switch (i2 - i) {
            case 0:
                if (b <= -12) {
                    return b;
                }
                return -1;
            case 1:
                byte b2 = bArr[i];
                if (b <= -12 && b2 <= -65) {
                    return (b2 << 8) ^ b;
                }
                return -1;
            case 2:
                byte b3 = bArr[i];
                byte b4 = bArr[i + 1];
                if (b <= -12 && b3 <= -65 && b4 <= -65) {
                    return (b ^ (b3 << 8)) ^ (b4 << 16);
                }
                return -1;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Writes the string into bArr from offset i within i2 bytes and returns the offset after the
     * last byte written. Example: "aé" at offset 0 with room 4 copies 'a', writes é (233) as 0xC3
     * 0xA9, and returns 3.
     */
    public static int encodeUtf8(String charSequence, byte[] bArr, int i, int i2) {
        int i3;
        char c;
        int i4;
        int length = charSequence.length();
        int i5 = i + i2;
        int i6 = 0;
        // Plain ASCII prefix is copied byte by byte.
        while (i6 < length && (i3 = i6 + i) < i5 && (c = charSequence.charAt(i6)) < 128) {
            bArr[i3] = (byte) c;
            i6++;
        }
        if (i6 != length) {
            i += i6;
            while (i6 < length) {
                char charAt = charSequence.charAt(i6);
                if (charAt >= 128 || i >= i5) {
                    if (charAt < 2048 && i <= i5 - 2) {
                        int i7 = i + 1;
                        // The byte cast keeps only the low eight bits, so OR-ing 960 (0x3C0)
                        // yields the two-byte lead 0xC0 plus the top five bits. 480 does the same
                        // for the three-byte lead 0xE0.
                        bArr[i] = (byte) ((charAt >>> 6) | 960);
                        i += 2;
                        bArr[i7] = (byte) ((charAt & '?') | 128);
                    } else if ((charAt < 55296 || 57343 < charAt) && i <= i5 - 3) {
                        // Chars outside the surrogate range 55296 to 57343 (0xD800 to 0xDFFF) take
                        // three bytes.
                        int i8 = i + 1;
                        bArr[i] = (byte) ((charAt >>> 12) | 480);
                        int i9 = i8 + 1;
                        bArr[i8] = (byte) (((charAt >>> 6) & 63) | 128);
                        i = i9 + 1;
                        bArr[i9] = (byte) ((charAt & '?') | 128);
                    } else {
                        // A surrogate pair becomes one code point in four bytes, and i6 also skips
                        // the low surrogate.
                        if (i <= i5 - 4) {
                            i4 = i6 + 1;
                            if (i4 == charSequence.length()) {
                                throw new UnpairedSurrogateException(i6 - 1, length);
                            }
                            char charAt2 = charSequence.charAt(i4);
                            if (!Character.isSurrogatePair(charAt, charAt2)) {
                                throw new UnpairedSurrogateException(i6, length);
                            }
                            int codePoint = Character.toCodePoint(charAt, charAt2);
                            int i10 = i + 1;
                            bArr[i] = (byte) ((codePoint >>> 18) | 240);
                            int i11 = i10 + 1;
                            bArr[i10] = (byte) (((codePoint >>> 12) & 63) | 128);
                            int i12 = i11 + 1;
                            bArr[i11] = (byte) (((codePoint >>> 6) & 63) | 128);
                            i = i12 + 1;
                            bArr[i12] = (byte) ((codePoint & 63) | 128);
                            i6 = i4;
                        } else if (55296 > charAt || charAt > 57343 || (i6 + 1 != charSequence.length() && Character.isSurrogatePair(charAt, charSequence.charAt(i6 + 1)))) {
                            // Reached when there is no room. A non-surrogate or a valid pair means
                            // the buffer is too short; a lone surrogate throws the unpaired
                            // exception instead.
                            throw new ArrayIndexOutOfBoundsException("Failed writing " + charAt + " at index " + i);
                        } else {
                            throw new UnpairedSurrogateException(i6, length);
                        }
                    }
                    i6++;
                } else {
                    bArr[i] = (byte) charAt;
                    i++;
                    i6++;
                }
            }
            return i;
        }
        return i + length;
    }

    /**
     * Starts from the char count, then adds 1 per char from 128 to 2047 and 2 per char at or above
     * 2048. A surrogate pair adds 2 over its two chars, giving 4. Example: "aé€" starts at 3, é
     * adds 1 and € adds 2, so the result is 6.
     */
    public static int encodedLength(String charSequence) {
        int length = charSequence.length();
        int i = 0;
        int i3 = 0;
        while (i3 < length && charSequence.charAt(i3) < 128) {
            i3++;
        }
        int i4 = length;
        while (i3 < length) {
            char charAt = charSequence.charAt(i3);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 exactly when c is above 127, so ASCII chars after the
                // first non-ASCII one add nothing.
                i4 += (127 - charAt) >>> 31;
                i3++;
            } else {
                int length2 = charSequence.length();
                while (i3 < length2) {
                    char charAt2 = charSequence.charAt(i3);
                    if (charAt2 < 2048) {
                        i += (127 - charAt2) >>> 31;
                    } else {
                        i += 2;
                        if (55296 <= charAt2 && charAt2 <= 57343) {
                            // For a lone surrogate, codePointAt returns the surrogate itself,
                            // which is below 65536 and so marks it unpaired.
                            int codePointAt = Character.codePointAt(charSequence, i3);
                            if (codePointAt < 65536) {
                                throw new UnpairedSurrogateException(i3, length2);
                            }
                            i3++;
                        }
                    }
                    i3++;
                }
                i4 += i;
                break;
            }
        }
        // An overflowed sum ends up below the char count.
        if (i4 < length) {
            // Adding 2^32 turns the wrapped int back into the true count for the message.
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (((long) i4) + 4294967296L));
        }
        return i4;
    }

    /**
     * Checks bArr from i up to but not including i2. As signed bytes, -62 is 0xC2, the lowest
     * two-byte lead, and -65 is 0xBF, the highest continuation byte. -32 is 0xE0 and -16 is 0xF0,
     * the first three-byte and four-byte leads.
     */
    public static boolean isValidUtf8(int i, int i2, byte[] bArr) {
        while (i < i2 && bArr[i] >= 0) {
            i++;
        }
        while (i < i2) {
            int i6 = i + 1;
            byte b = bArr[i];
            if (b < 0) {
                if (b < -32) {
                    if (i6 < i2) {
                        if (b >= -62) {
                            i += 2;
                            if (bArr[i6] > -65) {
                                return false;
                            }
                            continue;
                        }
                        return false;
                    }
                    return false;
                } else if (b < -16) {
                    if (i6 < i2 - 1) {
                        int i7 = i + 2;
                        byte b2 = bArr[i6];
                        // After lead 0xE0 the second byte must be at least 0xA0 (-96), which bars
                        // overlong forms. After 0xED it must be below 0xA0, which bars encoded
                        // surrogates.
                        if (b2 <= -65 && ((b != -32 || b2 >= -96) && (b != -19 || b2 < -96))) {
                            i += 3;
                            if (bArr[i7] > -65) {
                                return false;
                            }
                            continue;
                        }
                        return false;
                    }
                    i = partialCodePoint(i6, i2, bArr);
                    return i == 0;
                } else if (i6 < i2 - 2) {
                    int i8 = i + 2;
                    byte b3 = bArr[i6];
                    // The shifted sum is 0 only when the lead and second byte start a four-byte
                    // sequence in range, which bars overlong forms and values past U+10FFFF.
                    if (b3 <= -65 && (((b << 28) + (b3 + 112)) >> 30) == 0 && bArr[i8] <= -65 && bArr[i + 3] <= -65) {
                        i += 4;
                    } else {
                        return false;
                    }
                } else {
                    i = partialCodePoint(i6, i2, bArr);
                    return i == 0;
                }
            } else {
                i = i6;
            }
        }
        return true;
    }
}
