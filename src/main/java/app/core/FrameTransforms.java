package app.core;

import org.webrtc.JavaI420Buffer;
import org.webrtc.VideoFrame;

import java.nio.ByteBuffer;

/** Orientation of the camera frames shown in the device preview. */
public final class FrameTransforms {

    private FrameTransforms() {
    }

    /**
     * The frame turned by a further rotationDegrees (the sum is kept in 0..359) and, when mirrored,
     * flipped left to right. An unmirrored frame shares the input's buffer; a mirrored one gets a
     * new heap buffer.
     */
    public static VideoFrame transform(VideoFrame frame, boolean mirrored, int rotationDegrees) {
        int rotation = ((frame.getRotation() + rotationDegrees) % 360 + 360) % 360;
        if (!mirrored) {
            return new VideoFrame(frame.getBuffer(), rotation, frame.getTimestampNs());
        }
        VideoFrame.I420Buffer source = frame.getBuffer().toI420();
        try {
            int width = source.getWidth();
            int height = source.getHeight();
            JavaI420Buffer flipped = JavaI420Buffer.allocate(width, height);
            flipPlane(source.getDataY(), source.getStrideY(), flipped.getDataY(), flipped.getStrideY(), width, height);
            int chromaWidth = (width + 1) / 2;
            int chromaHeight = (height + 1) / 2;
            flipPlane(source.getDataU(), source.getStrideU(), flipped.getDataU(), flipped.getStrideU(), chromaWidth, chromaHeight);
            flipPlane(source.getDataV(), source.getStrideV(), flipped.getDataV(), flipped.getStrideV(), chromaWidth, chromaHeight);
            return new VideoFrame(flipped, rotation, frame.getTimestampNs());
        } finally {
            source.release();
        }
    }

    /** Copies each row of the plane with its pixels in reverse order. */
    private static void flipPlane(ByteBuffer from, int fromStride, ByteBuffer to, int toStride, int width, int height) {
        for (int y = 0; y < height; y++) {
            int fromRow = y * fromStride;
            int toRow = y * toStride;
            for (int x = 0; x < width; x++) {
                to.put(toRow + x, from.get(fromRow + width - 1 - x));
            }
        }
    }
}
