// Stand-in for a renamed class of the bundled mp4parser (isoparser): MemoryDataSourceImpl (box data read from a ByteBuffer).
package app.core;

import java.nio.ByteBuffer;

/** The bytes between the buffer's position and limit, addressed from 0. */
public final class ByteSource {
    private final ByteBuffer buffer;

    public ByteSource(ByteBuffer buffer) {
        this.buffer = buffer.slice();
    }

    public long size() {
        return this.buffer.limit();
    }

    /** A view of {@code size} bytes from {@code start}; throws if they are not all there. */
    public ByteBuffer map(long start, long size) {
        if (start < 0 || size < 0 || start + size > size()) {
            throw new IndexOutOfBoundsException("range " + start + "+" + size + " outside " + size());
        }
        ByteBuffer view = this.buffer.duplicate();
        view.position((int) start);
        view.limit((int) (start + size));
        return view.slice();
    }

    /** The same bytes as {@link #map}, as a source of their own. */
    public ByteSource slice(long start, long size) {
        return new ByteSource(map(start, size));
    }
}
