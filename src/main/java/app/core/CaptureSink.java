package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.webrtc.VideoFrame;

/**
 * The streaming service's sink of the turned camera frames ({@link CallSession#sink}): a viewer
 * that asked for a screen capture ("screencapture-do" gives its video sink the call's surface) gets
 * the next frame as a JPEG picture, turned upright, in "screencapture-data" chunks.
 */
public final class CaptureSink implements CallSession.FrameSink {
    /** JPEG quality of the pictures. */
    public static final int QUALITY = 80;

    public final CallSession session;

    public CaptureSink(CallSession session) {
        this.session = session;
    }

    @Override
    public void push(VideoFrame frame) {
        byte[] picture = null;
        for (CameraSession2 viewer : new ArrayList<>(this.session.sessions)) {
            ListenerRegistry2 sink = viewer.videoSink;
            if (sink == null || sink.surface == null || viewer.channel == null) {
                continue;
            }
            sink.setSurface(null, 0);
            if (picture == null) {
                picture = jpeg(frame);
            }
            viewer.channel.sendScreenCaptureData(picture, 0);
        }
    }

    /** The frame as a JPEG picture, turned by its rotation. */
    static byte[] jpeg(VideoFrame frame) {
        VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
        Bitmap bitmap;
        try {
            int width = i420.getWidth();
            int height = i420.getHeight();
            ByteBuffer y = i420.getDataY();
            ByteBuffer u = i420.getDataU();
            ByteBuffer v = i420.getDataV();
            int[] argb = new int[width * height];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // BT.601, limited range.
                    int c = 298 * Math.max((y.get(row * i420.getStrideY() + col) & 0xff) - 16, 0);
                    int d = (u.get((row / 2) * i420.getStrideU() + col / 2) & 0xff) - 128;
                    int e = (v.get((row / 2) * i420.getStrideV() + col / 2) & 0xff) - 128;
                    int r = Math.min(255, Math.max(0, (c + 409 * e + 128) >> 8));
                    int g = Math.min(255, Math.max(0, (c - 100 * d - 208 * e + 128) >> 8));
                    int b = Math.min(255, Math.max(0, (c + 516 * d + 128) >> 8));
                    argb[row * width + col] = 0xff000000 | (r << 16) | (g << 8) | b;
                }
            }
            bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        } finally {
            i420.release();
        }
        if (frame.getRotation() % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(frame.getRotation());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        return out.toByteArray();
    }
}
