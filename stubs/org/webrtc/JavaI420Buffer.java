// Stand-in for the WebRTC library class org.webrtc.JavaI420Buffer.
package org.webrtc;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/** An I420 buffer held in Java byte buffers, with a reference count. */
public final class JavaI420Buffer implements VideoFrame.I420Buffer {
    private final int width;
    private final int height;
    private final ByteBuffer dataY;
    private final ByteBuffer dataU;
    private final ByteBuffer dataV;
    private final int strideY;
    private final int strideU;
    private final int strideV;
    private final Runnable releaseCallback;
    private final AtomicInteger refCount = new AtomicInteger(1);

    private JavaI420Buffer(int width, int height, ByteBuffer dataY, int strideY, ByteBuffer dataU, int strideU,
            ByteBuffer dataV, int strideV, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.dataY = dataY;
        this.dataU = dataU;
        this.dataV = dataV;
        this.strideY = strideY;
        this.strideU = strideU;
        this.strideV = strideV;
        this.releaseCallback = releaseCallback;
    }

    /** Wraps existing planes; {@code releaseCallback} (may be null) runs when the count drops to 0. */
    public static JavaI420Buffer wrap(int width, int height, ByteBuffer dataY, int strideY, ByteBuffer dataU,
            int strideU, ByteBuffer dataV, int strideV, Runnable releaseCallback) {
        return new JavaI420Buffer(width, height, dataY.slice(), strideY, dataU.slice(), strideU, dataV.slice(),
                strideV, releaseCallback);
    }

    /** Allocates a zeroed width x height buffer with tightly packed planes. */
    public static JavaI420Buffer allocate(int width, int height) {
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        ByteBuffer y = ByteBuffer.allocateDirect(width * height);
        ByteBuffer u = ByteBuffer.allocateDirect(chromaWidth * chromaHeight);
        ByteBuffer v = ByteBuffer.allocateDirect(chromaWidth * chromaHeight);
        return new JavaI420Buffer(width, height, y, width, u, chromaWidth, v, chromaWidth, null);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public ByteBuffer getDataY() {
        return dataY.slice();
    }

    @Override
    public ByteBuffer getDataU() {
        return dataU.slice();
    }

    @Override
    public ByteBuffer getDataV() {
        return dataV.slice();
    }

    @Override
    public int getStrideY() {
        return strideY;
    }

    @Override
    public int getStrideU() {
        return strideU;
    }

    @Override
    public int getStrideV() {
        return strideV;
    }

    @Override
    public VideoFrame.I420Buffer toI420() {
        retain();
        return this;
    }

    @Override
    public void retain() {
        refCount.incrementAndGet();
    }

    @Override
    public void release() {
        if (refCount.decrementAndGet() == 0 && releaseCallback != null) {
            releaseCallback.run();
        }
    }

    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth,
            int scaleHeight) {
        return cropAndScaleI420(this, cropX, cropY, cropWidth, cropHeight, scaleWidth, scaleHeight);
    }

    /** Crops and scales any I420 buffer (nearest-neighbour sampling) into a new buffer. */
    public static VideoFrame.Buffer cropAndScaleI420(VideoFrame.I420Buffer buffer, int cropX, int cropY,
            int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
        JavaI420Buffer out = allocate(scaleWidth, scaleHeight);
        scalePlane(buffer.getDataY(), buffer.getStrideY(), cropX, cropY, cropWidth, cropHeight,
                out.dataY, out.strideY, scaleWidth, scaleHeight);
        int chromaWidth = (scaleWidth + 1) / 2;
        int chromaHeight = (scaleHeight + 1) / 2;
        scalePlane(buffer.getDataU(), buffer.getStrideU(), cropX / 2, cropY / 2, (cropWidth + 1) / 2,
                (cropHeight + 1) / 2, out.dataU, out.strideU, chromaWidth, chromaHeight);
        scalePlane(buffer.getDataV(), buffer.getStrideV(), cropX / 2, cropY / 2, (cropWidth + 1) / 2,
                (cropHeight + 1) / 2, out.dataV, out.strideV, chromaWidth, chromaHeight);
        return out;
    }

    private static void scalePlane(ByteBuffer src, int srcStride, int x0, int y0, int srcWidth, int srcHeight,
            ByteBuffer dst, int dstStride, int dstWidth, int dstHeight) {
        for (int y = 0; y < dstHeight; y++) {
            int sy = y0 + (int) ((long) y * srcHeight / dstHeight);
            for (int x = 0; x < dstWidth; x++) {
                int sx = x0 + (int) ((long) x * srcWidth / dstWidth);
                dst.put(y * dstStride + x, src.get(sy * srcStride + sx));
            }
        }
    }
}
