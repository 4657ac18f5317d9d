// Stand-in for the WebRTC library class org.webrtc.VideoFileRenderer.
package org.webrtc;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Writes frames, already scaled to the output size, to a .y4m file. */
public class VideoFileRenderer {
    private final FileOutputStream videoOutFile;
    private int frameCount;

    public VideoFileRenderer(String outputFile, int outputFileWidth, int outputFileHeight) throws IOException {
        if (outputFileWidth % 2 == 1 || outputFileHeight % 2 == 1) {
            throw new IllegalArgumentException("Does not support uneven width or height");
        }
        this.videoOutFile = new FileOutputStream(outputFile);
        String header = "YUV4MPEG2 C420 W" + outputFileWidth + " H" + outputFileHeight + " Ip F30:1 A1:1\n";
        videoOutFile.write(header.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * File-thread body of rendering one frame: rotates the scaled buffer by the frame's rotation,
     * releases it and appends it as one FRAME record.
     */
    public static void a(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        int rotation = frame.getRotation();
        int w = buffer.getWidth();
        int h = buffer.getHeight();
        int ow = rotation % 180 == 0 ? w : h;
        int oh = rotation % 180 == 0 ? h : w;
        byte[] out = new byte[ow * oh * 3 / 2];
        int offset = rotate(buffer.getDataY(), buffer.getStrideY(), w, h, rotation, out, 0);
        offset = rotate(buffer.getDataU(), buffer.getStrideU(), w / 2, h / 2, rotation, out, offset);
        rotate(buffer.getDataV(), buffer.getStrideV(), w / 2, h / 2, rotation, out, offset);
        buffer.release();
        try {
            renderer.videoOutFile.write("FRAME\n".getBytes(StandardCharsets.US_ASCII));
            renderer.videoOutFile.write(out);
        } catch (IOException e) {
            throw new RuntimeException("Error writing video to disk", e);
        }
        renderer.frameCount++;
    }

    /** Copies a w x h plane rotated clockwise by {@code rotation} into {@code out}; returns the end offset. */
    private static int rotate(ByteBuffer src, int stride, int w, int h, int rotation, byte[] out, int offset) {
        int ow = rotation % 180 == 0 ? w : h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int dx;
                int dy;
                switch (rotation) {
                    case 90: dx = h - 1 - y; dy = x; break;
                    case 180: dx = w - 1 - x; dy = h - 1 - y; break;
                    case 270: dx = y; dy = w - 1 - x; break;
                    default: dx = x; dy = y; break;
                }
                out[offset + dy * ow + dx] = src.get(y * stride + x);
            }
        }
        return offset + w * h;
    }
}
