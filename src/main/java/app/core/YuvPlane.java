package app.core;

import java.nio.ByteBuffer;

/** An NV21 image: its size and the bytes of its Y plane followed by the interleaved VU plane. */
public final class YuvPlane {
    public final int width;
    public final int height;
    public final ByteBuffer buffer;

    public YuvPlane(int width, int height, ByteBuffer buffer) {
        this.width = width;
        this.height = height;
        this.buffer = buffer;
    }
}
