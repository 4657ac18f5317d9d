// Stand-in for a renamed class of protobuf-lite: a small pool of reusable byte buffers.
package app.core;

import java.util.ArrayDeque;

/** Keeps up to capacity released byte arrays for reuse. */
public final class BufferPool {
    public final int capacity;
    private final ArrayDeque<byte[]> buffers = new ArrayDeque<>();

    public BufferPool(int capacity) {
        this.capacity = capacity;
    }

    /** A released array of at least minSize bytes, or a new one. */
    public synchronized byte[] acquire(int minSize) {
        for (byte[] buffer : buffers) {
            if (buffer.length >= minSize) {
                buffers.remove(buffer);
                return buffer;
            }
        }
        return new byte[minSize];
    }

    public synchronized void release(byte[] buffer) {
        if (buffers.size() < capacity) {
            buffers.addFirst(buffer);
        }
    }
}
