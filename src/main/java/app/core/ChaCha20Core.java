/*
 * Implements the ChaCha20 core permutation on a 16-word int state and uses it to derive a subkey.
 * The state is built from SIGMA, eight key words and four nonce words, permuted in place by
 * applyRounds, and eight words of the result are returned. toIntArray converts byte arrays into
 * the little-endian words this code works on.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class ChaCha20Core {
    public static final int[] SIGMA = toIntArray(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

    public static void quarterRound(int i, int i2, int i3, int i4, int[] iArr) {
        // Add, xor and rotate on four state words picked by index. Java masks shift counts to five
        // bits, so x >>> -16 equals x >>> 16, and each pair of shifts is a left rotation by 16,
        // 12, 8 and then 7 bits.
        int i5 = iArr[i] + iArr[i2];
        iArr[i] = i5;
        int i6 = i5 ^ iArr[i4];
        iArr[i4] = (i6 >>> -16) | (i6 << 16);
        int i7 = iArr[i3] + iArr[i4];
        iArr[i3] = i7;
        int i8 = i7 ^ iArr[i2];
        iArr[i2] = (i8 >>> -12) | (i8 << 12);
        int i9 = iArr[i] + iArr[i2];
        iArr[i] = i9;
        int i10 = i9 ^ iArr[i4];
        iArr[i4] = (i10 >>> -8) | (i10 << 8);
        int i11 = iArr[i3] + iArr[i4];
        iArr[i3] = i11;
        int i12 = iArr[i2] ^ i11;
        iArr[i2] = (i12 << 7) | (i12 >>> -7);
    }

    // Ten double rounds: a column round followed by a diagonal round.
    public static void applyRounds(int[] iArr) {
        // Updates the array in place and does not add the starting state back afterwards, so
        // callers get the raw permuted words.
        for (int i = 0; i < 10; i++) {
            quarterRound(0, 4, 8, 12, iArr);
            quarterRound(1, 5, 9, 13, iArr);
            quarterRound(2, 6, 10, 14, iArr);
            quarterRound(3, 7, 11, 15, iArr);
            quarterRound(0, 5, 10, 15, iArr);
            quarterRound(1, 6, 11, 12, iArr);
            quarterRound(2, 7, 8, 13, iArr);
            quarterRound(3, 4, 9, 14, iArr);
        }
    }

    // Derives a 256-bit subkey from a key and a 128-bit nonce (HChaCha20).
    public static int[] getIntArray(int[] iArr, int[] iArr2) {
        int[] iArr3 = new int[16];
        int[] iArr4 = SIGMA;
        // SIGMA has four words (16 bytes), so the key fills words 4 to 11; the key array needs at
        // least eight words and the nonce array at least four.
        System.arraycopy(iArr4, 0, iArr3, 0, iArr4.length);
        System.arraycopy(iArr, 0, iArr3, iArr4.length, 8);
        iArr3[12] = iArr2[0];
        iArr3[13] = iArr2[1];
        iArr3[14] = iArr2[2];
        iArr3[15] = iArr2[3];
        applyRounds(iArr3);
        // The output is words 0 to 3 and 12 to 15 of the permuted state; moving 12 to 15 into 4 to
        // 7 lets copyOf take all eight at once.
        iArr3[4] = iArr3[12];
        iArr3[5] = iArr3[13];
        iArr3[6] = iArr3[14];
        iArr3[7] = iArr3[15];
        return Arrays.copyOf(iArr3, 8);
    }

    public static int[] toIntArray(byte[] bArr) {
        // The length must be a multiple of four, e.g. 16 bytes give 4 ints; any other length
        // throws.
        if ((bArr.length & 3) == 0) {
            IntBuffer asIntBuffer = ByteBuffer.wrap(bArr).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
            int[] iArr = new int[asIntBuffer.remaining()];
            asIntBuffer.get(iArr);
            return iArr;
        }
        throw new IllegalArgumentException("invalid input length");
    }
}
