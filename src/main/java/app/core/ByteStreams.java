/*
 * Provides byte-array helpers. One reads a stream fully into a queue of growing chunks and joins
 * them at the end. Another wraps a list so that its elements pass through a transform, choosing a
 * random-access wrapper when the list supports it.
 */
package app.core;

import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public abstract class ByteStreams {
    /**
     * Joins the first totalLength bytes of the queued chunks, consuming the queue. The chunks must
     * hold at least that many bytes, or remove throws NoSuchElementException. E.g. chunks of 128
     * and 512 with total 300: copyOf takes the first 128, then 172 bytes come from the second
     * chunk.
     */
    public static byte[] concatChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) chunks.remove();
        // A single chunk of exactly the total size is returned without copying.
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] chunk = (byte[]) chunks.remove();
            int count = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    public static byte[] readAllBytes(ByteInputStream input) throws IOException {
        ArrayDeque chunks = new ArrayDeque(20);
        // highestOneBit(0) is 0, so this always yields 128 as the first chunk size.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) + Integer.highestOneBit(0)));
        int totalRead = 0;
        while (true) {
            // 2147483639 is Integer.MAX_VALUE - 8, the largest total allowed.
            int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
            byte[] chunk = new byte[chunkSize];
            chunks.add(chunk);
            int offset = 0;
            // Fills each chunk completely before starting the next, since read may return fewer
            // bytes than requested.
            while (offset < chunkSize) {
                int read = input.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return concatChunks(chunks, totalRead);
                }
                offset += read;
                totalRead += read;
            }
            // Chunk sizes grow fourfold below 4096 and double after that: 128, 512, 2048, 8192,
            // 16384. An overflowing shift is clamped to Integer.MAX_VALUE, and the min above keeps
            // each chunk within the cap.
            int grown = bufferSize < 4096 ? bufferSize << 2 : bufferSize << 1;
            bufferSize = grown < 0 ? Integer.MAX_VALUE : grown;
            // At the cap, one extra read separates input of exactly that size, which is returned,
            // from larger input, which raises OutOfMemoryError.
            if (totalRead == 2147483639) {
                if (input.read() == -1) {
                    return concatChunks(chunks, 2147483639);
                }
                throw new OutOfMemoryError("input is too large to fit in a byte array");
            }
        }
    }

    public static AbstractList transformList(final List list, final Function2 transform) {
        return list instanceof RandomAccess ? new RandomAccessWrappedList(list, transform) : new WrappedList(list, transform);
    }
}
