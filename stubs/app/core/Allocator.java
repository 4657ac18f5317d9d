// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): DefaultAllocator (hands out fixed-size buffers for
// the media samples).
package app.core;

import java.util.ArrayDeque;

/** Buffers of {@link #individualAllocationSize} bytes; released ones are handed out again. */
public final class Allocator {
    public final int individualAllocationSize;
    private final ArrayDeque<byte[]> available = new ArrayDeque<>();
    private int allocatedCount;

    public Allocator(int individualAllocationSize) {
        this.individualAllocationSize = individualAllocationSize;
    }

    public synchronized byte[] allocate() {
        this.allocatedCount++;
        byte[] buffer = this.available.poll();
        return buffer != null ? buffer : new byte[this.individualAllocationSize];
    }

    public synchronized void release(byte[] buffer) {
        this.allocatedCount--;
        this.available.push(buffer);
    }

    public synchronized int getTotalBytesAllocated() {
        return this.allocatedCount * this.individualAllocationSize;
    }
}
