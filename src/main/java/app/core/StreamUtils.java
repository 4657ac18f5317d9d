/*
 * Byte stream helpers: copy pumps one stream into another through a 1024-byte buffer, and
 * readAllBytes reads a stream to its end into growing chunks held in a deque, which concatChunks
 * joins into one exactly sized array.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;

public abstract class StreamUtils {
    public static final int EMPTY;

    static {
        EMPTY = 0;
        new NullOutputStream();
    }

    /**
     * Copies {@code in} to {@code out} until the end of {@code in} and returns the number of
     * bytes; with {@code close} both streams are closed afterwards, also after a failure.
     */
    public static long copy(InputStream in, OutputStream out, boolean close) throws IOException {
        byte[] buffer = new byte[1024];
        long total = 0;
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
        } finally {
            if (close) {
                // The nested finally closes out even when closing in throws.
                try {
                    in.close();
                } finally {
                    out.close();
                }
            }
        }
        return total;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        Objects.requireNonNull(inputStream);
        int i = 0;
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk size is clamped up to 128; chunk sizes then
        // run 128, 512, 2048, 8192, 16384 and so on.
        int highestOneBit = Integer.highestOneBit(0) + Integer.highestOneBit(0);
        int max = Math.min(8192, Math.max(128, highestOneBit));
        // 2147483639 is Integer.MAX_VALUE minus 8 and caps the total; each chunk is filled
        // completely before the next is allocated, and the last one is shortened to stay within
        // the cap.
        while (i < 2147483639) {
            int min = Math.min(max, 2147483639 - i);
            byte[] bArr = new byte[min];
            arrayDeque.add(bArr);
            int i3 = 0;
            while (i3 < min) {
                int read = inputStream.read(bArr, i3, min - i3);
                if (read == -1) {
                    return concatChunks(arrayDeque, i);
                }
                i3 += read;
                i += read;
            }
            // Chunks grow fourfold below 4096 bytes, then double.
            max = MathUtils.saturatedCast((long) max * (max < 4096 ? 4 : 2));
        }
        // At the cap one more read decides: end of stream returns the data, anything else throws
        // OutOfMemoryError.
        if (inputStream.read() == -1) {
            return concatChunks(arrayDeque, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }

    public static byte[] concatChunks(ArrayDeque arrayDeque, int i) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] bArr2 = (byte[]) arrayDeque.remove();
        int length = bArr2.length;
        // A first chunk holding exactly the total is returned without copying.
        if (length == i) {
            return bArr2;
        }
        // copyOf truncates or pads the first chunk to the total; e.g. with 328 bytes read, 128
        // come from the first chunk and the loop copies the remaining 200 from the 512-byte second
        // chunk at offset 128.
        byte[] copyOf = Arrays.copyOf(bArr2, i);
        int i2 = i - length;
        while (i2 > 0) {
            byte[] bArr3 = (byte[]) arrayDeque.remove();
            int min = Math.min(i2, bArr3.length);
            System.arraycopy(bArr3, 0, copyOf, i - i2, min);
            i2 -= min;
        }
        return copyOf;
    }
}
