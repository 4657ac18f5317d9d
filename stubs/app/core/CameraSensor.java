// Stand-in for the camera hardware behind camera2 and the SurfaceTexture consumers of its output: frames come from an image file that a setting names.
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.webrtc.JavaI420Buffer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * What an opened camera puts into its output surfaces. The picture is the image file named by the
 * setting {@link #KEY_IMAGE_FILE} in the preferences {@link #PREFS_NAME}; while the sensor runs it
 * is delivered as an I420 frame {@link #FPS} times a second to the consumer of each output surface
 * (on a phone, the SurfaceTexture behind the surface; here whoever {@link #attach}ed to it).
 * Without a readable file the camera delivers nothing.
 */
public final class CameraSensor {
    public static final String PREFS_NAME = "camera_stand_in";
    public static final String KEY_IMAGE_FILE = "image_file";
    public static final int FPS = 15;

    private static final Map<Surface, VideoSink> CONSUMERS = new HashMap<>();

    private final Context context;
    private final Handler handler;
    private Supplier<List<Surface>> outputs;
    private JavaI420Buffer picture;
    /** Path, time and size of the file the picture was read from. */
    private String pictureStamp;
    private boolean running;

    public CameraSensor(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** {@code consumer} takes the frames drawn into {@code surface}. */
    public static synchronized void attach(Surface surface, VideoSink consumer) {
        CONSUMERS.put(surface, consumer);
    }

    public static synchronized void detach(Surface surface) {
        CONSUMERS.remove(surface);
    }

    /** The consumer of the frames drawn into {@code surface}, or null. */
    public static synchronized VideoSink consumer(Surface surface) {
        return CONSUMERS.get(surface);
    }

    /** Starts delivering frames to the surfaces that {@code outputs} names at each frame. */
    public void start(Supplier<List<Surface>> outputs) {
        this.outputs = outputs;
        load();
        if (this.picture != null && !this.running) {
            this.running = true;
            handler.post(this::frame);
        }
    }

    /**
     * Reads the picture again when the file changed since it was read: the camera sees the scene
     * as it is at each frame.
     */
    private void load() {
        String path = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_IMAGE_FILE, "");
        java.io.File file = new java.io.File(path);
        String stamp = path + ':' + file.lastModified() + ':' + file.length();
        if (stamp.equals(this.pictureStamp)) {
            return;
        }
        this.pictureStamp = stamp;
        Bitmap bitmap = null;
        try {
            byte[] data = path.isEmpty() ? new byte[0] : Files.readAllBytes(Paths.get(path));
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            CameraLogger.log("sensor", e);
        }
        if (bitmap != null) {
            if (this.picture != null) {
                this.picture.release();
            }
            this.picture = toI420(bitmap);
        }
    }

    public void stop() {
        this.running = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void frame() {
        if (!running) {
            return;
        }
        load();
        long now = SystemClock.elapsedRealtimeNanos();
        for (Surface surface : new ArrayList<>(outputs.get())) {
            VideoSink sink = consumer(surface);
            if (sink != null) {
                picture.retain();
                VideoFrame frame = new VideoFrame(picture, 0, now);
                sink.onFrame(frame);
                frame.release();
            }
        }
        handler.postDelayed(this::frame, 1000 / FPS);
    }

    /** BT.601 conversion of the bitmap's pixels (even width and height kept). */
    static JavaI420Buffer toI420(Bitmap bitmap) {
        int w = bitmap.getWidth() & ~1;
        int h = bitmap.getHeight() & ~1;
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        JavaI420Buffer buffer = JavaI420Buffer.allocate(w, h);
        ByteBuffer y = buffer.getDataY();
        ByteBuffer u = buffer.getDataU();
        ByteBuffer v = buffer.getDataV();
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int p = argb[row * w + col];
                int r = (p >> 16) & 0xff;
                int g = (p >> 8) & 0xff;
                int b = p & 0xff;
                y.put(row * buffer.getStrideY() + col, (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                if (row % 2 == 0 && col % 2 == 0) {
                    int i = (row / 2) * buffer.getStrideU() + col / 2;
                    u.put(i, (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                    v.put((row / 2) * buffer.getStrideV() + col / 2, (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                }
            }
        }
        return buffer;
    }
}
