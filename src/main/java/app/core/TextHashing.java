/*
 * Two string helpers: a 32-bit hash of a string's bytes and a word splitter. murmurHash3 mixes
 * 4-byte little-endian blocks, then the one to three leftover bytes, then folds in the byte length
 * and scrambles the result. splitWords scans by code point and groups letters, digits, marks and,
 * optionally, apostrophes into words. Each letter from the listed CJK, Hangul and kana blocks, or
 * from the two fixed ranges, becomes a word of its own.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public abstract class TextHashing {
    public static final bo0 HASHER = new bo0(25);

    // 32-bit MurmurHash3 of the UTF-8 bytes with seed 0.
    public static int murmurHash3(String string) {
        byte[] bytes;
        try {
            bytes = string.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            // With no UTF-8 support, the platform default charset is used, which can change the
            // hash of non-ASCII text.
            bytes = string.getBytes();
        }
        int length = bytes.length;
        int tail = 0;
        int offset = 0;
        int hash = 0;
        int blockEnd;
        while (true) {
            // length & -4 rounds down to a multiple of 4: 7 bytes give blockEnd 4, one full block,
            // and remainder 3.
            blockEnd = length & -4;
            if (offset >= blockEnd) {
                break;
            }
            // The top byte is shifted by 24 without masking, since its sign bits fall off the
            // left.
            int block = (bytes[offset] & 0xFF | (bytes[offset + 1] & 0xFF) << 8 | (bytes[offset + 2] & 0xFF) << 16 | bytes[offset + 3] << 24) * -862048943;
            int mixed = hash ^ (block >>> 17 | block << 15) * 461845907;
            hash = (mixed >>> 19 | mixed << 13) * 5 - 430675100;
            offset += 4;
        }
        int remainder = length & 3;
        int last;
        // The nested checks replay a fall-through. Remainder 3 takes the bytes at blockEnd+2, +1
        // and +0, remainder 2 takes the last two, remainder 1 takes one, and remainder 0 adds
        // nothing.
        if (remainder != 1) {
            if (remainder != 2) {
                if (remainder == 3) {
                    tail = (bytes[blockEnd + 2] & 0xFF) << 16;
                    tail |= (bytes[blockEnd + 1] & 0xFF) << 8;
                    last = (bytes[blockEnd] & 0xFF | tail) * -862048943;
                    hash ^= (last >>> 17 | last << 15) * 461845907;
                }
            } else {
                tail |= (bytes[blockEnd + 1] & 0xFF) << 8;
                last = (bytes[blockEnd] & 0xFF | tail) * -862048943;
                hash ^= (last >>> 17 | last << 15) * 461845907;
            }
        } else {
            last = (bytes[blockEnd] & 0xFF | tail) * -862048943;
            hash ^= (last >>> 17 | last << 15) * 461845907;
        }
        // Length is the byte count, not the char count, so "é" hashes as 2 bytes.
        int result = hash ^ length;
        result = (result ^ result >>> 16) * -2048144789;
        result = (result ^ result >>> 13) * -1028477387;
        return result ^ result >>> 16;
    }

    // Splits text into words; CJK and kana characters each become a word of their own.
    public static String[] splitWords(String string, boolean keepApostrophes) {
        // A null input gives null; an empty string gives an empty array.
        if (string == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        char[] chars = string.toCharArray();
        int index = 0;
        int inWord = 0;
        int wordStart = 0;
        int charCount;
        // index advances by charCount, so a surrogate pair is read as one code point and sliced as
        // two chars.
        for (; index < string.length(); index += charCount) {
            int codePoint = Character.codePointAt(chars, index);
            charCount = Character.charCount(codePoint);
            block: {
                if (Character.isLetter(codePoint)) {
                    Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(codePoint);
                    // Such a letter first ends any open word and then stands alone. Leaving the
                    // block resets inWord to 0, so the next letter starts a fresh word.
                    if (unicodeBlock.equals((Object)Character.UnicodeBlock.BOPOMOFO) || unicodeBlock.equals((Object)Character.UnicodeBlock.BOPOMOFO_EXTENDED) || unicodeBlock.equals((Object)Character.UnicodeBlock.CJK_COMPATIBILITY) || unicodeBlock.equals((Object)Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) || unicodeBlock.equals((Object)Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT) || unicodeBlock.equals((Object)Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) || unicodeBlock.equals((Object)Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) || unicodeBlock.equals((Object)Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) || unicodeBlock.equals((Object)Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS) || unicodeBlock.equals((Object)Character.UnicodeBlock.HANGUL_JAMO) || unicodeBlock.equals((Object)Character.UnicodeBlock.HANGUL_SYLLABLES) || unicodeBlock.equals((Object)Character.UnicodeBlock.HIRAGANA) || unicodeBlock.equals((Object)Character.UnicodeBlock.KATAKANA) || unicodeBlock.equals((Object)Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS) || 65382 <= codePoint && codePoint <= 65437 || 65441 <= codePoint && codePoint <= 65500) {
                        if (inWord != 0) {
                            arrayList.add((Object)new String(chars, wordStart, index - wordStart));
                        }
                        arrayList.add((Object)new String(chars, index, charCount));
                        break block;
                    }
                }
                // Types 6 and 8 are Character.NON_SPACING_MARK and COMBINING_SPACING_MARK, so
                // combining accents stay inside their word.
                if (Character.isLetterOrDigit(codePoint) || Character.getType(codePoint) == 6 || Character.getType(codePoint) == 8) {
                    if (inWord != 1) {
                        wordStart = index;
                    }
                    inWord = 1;
                    continue;
                }
                // Example: "it's 日本" gives it's, 日, 本 when keepApostrophes is true, and it, s, 日,
                // 本 when it is false.
                if (keepApostrophes && Character.charCount(codePoint) == 1 && Character.toChars(codePoint)[0] == '\'') {
                    if (inWord != 1) {
                        wordStart = index;
                    }
                    inWord = 1;
                    continue;
                }
                // Any other character ends the open word and is itself dropped.
                if (inWord != 0) {
                    arrayList.add((Object)new String(chars, wordStart, index - wordStart));
                }
            }
            inWord = 0;
        }
        // A word still open at the end of the text is added here, since no separator followed it.
        if (inWord != 0) {
            arrayList.add((Object)new String(chars, wordStart, index - wordStart));
        }
        return (String[])arrayList.toArray(new String[arrayList.size()]);
    }
}
