// Stand-in for the WebRTC library class org.webrtc.VideoFrame.
package org.webrtc;

import java.nio.ByteBuffer;

/**
 * One video frame: a reference-counted pixel buffer, the clockwise rotation (0, 90, 180 or 270)
 * to apply when showing it, and its capture time in nanoseconds.
 */
public class VideoFrame {

    /** Pixel storage of a frame; reference counted. */
    public interface Buffer {
        int getWidth();

        int getHeight();

        /** Returns the pixels as I420; the caller owns one reference to the result. */
        I420Buffer toI420();

        void retain();

        void release();

        /**
         * Crops the region (cropX, cropY, cropWidth, cropHeight) and scales it to
         * scaleWidth x scaleHeight; the caller owns one reference to the result.
         */
        Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight);
    }

    /** A buffer in planar YUV 4:2:0 layout. */
    public interface I420Buffer extends Buffer {
        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();

        int getStrideY();

        int getStrideU();

        int getStrideV();
    }

    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    /** Takes over the caller's reference to {@code buffer}. */
    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        if (buffer == null) {
            throw new IllegalArgumentException("buffer not allowed to be null");
        }
        if (rotation % 90 != 0) {
            throw new IllegalArgumentException("rotation must be a multiple of 90");
        }
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
    }

    public void retain() {
        buffer.retain();
    }

    public void release() {
        buffer.release();
    }
}
