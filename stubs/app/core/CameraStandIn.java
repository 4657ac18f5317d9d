// Stand-in for the phone's camera (the camera2 device behind the camera service): its picture is the image file that a setting names.
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.webrtc.JavaI420Buffer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * While a receiver is attached, the camera takes {@link #FPS} pictures a second on the main
 * looper: each one is the image file named by the setting {@link #KEY_IMAGE_FILE} (in the
 * preferences {@link #PREFS_NAME}) as it is at that moment, read again every time, made into an
 * I420 frame stamped with the elapsed-realtime clock. A missing or unreadable file gives no frame.
 */
public final class CameraStandIn {
    public static final String PREFS_NAME = "camera_stand_in";
    public static final String KEY_IMAGE_FILE = "image_file";
    public static final int FPS = 10;

    private static final CopyOnWriteArrayList<VideoSink> receivers = new CopyOnWriteArrayList<>();
    private static Context context;
    private static Handler handler;
    private static final Runnable tick = CameraStandIn::tick;

    private CameraStandIn() {
    }

    /** Attaches a receiver of the frames; the camera runs while one is attached. */
    public static synchronized void addReceiver(VideoSink receiver) {
        // The camera belongs to the phone, not to one component: the application's context.
        context = android.app.ActivityThread.currentApplication();
        if (receivers.addIfAbsent(receiver) && receivers.size() == 1) {
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(tick, 1000L / FPS);
        }
    }

    public static synchronized void removeReceiver(VideoSink receiver) {
        if (receivers.remove(receiver) && receivers.isEmpty() && handler != null) {
            handler.removeCallbacks(tick);
        }
    }

    private static void tick() {
        if (receivers.isEmpty()) {
            return;
        }
        VideoFrame frame = capture(context);
        if (frame != null) {
            for (VideoSink receiver : receivers) {
                receiver.onFrame(frame);
            }
            frame.release();
        }
        handler.postDelayed(tick, 1000L / FPS);
    }

    /** One picture: the image file of the setting as an I420 frame, or null without one. */
    public static VideoFrame capture(Context ctx) {
        String path = ctx.getSharedPreferences(PREFS_NAME, 0).getString(KEY_IMAGE_FILE, null);
        if (path == null) {
            return null;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new File(path));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth() & ~1;
        int height = image.getHeight() & ~1;
        JavaI420Buffer buffer = JavaI420Buffer.allocate(width, height);
        ByteBuffer y = buffer.getDataY();
        ByteBuffer u = buffer.getDataU();
        ByteBuffer v = buffer.getDataV();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int rgb = image.getRGB(col, row);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                // BT.601 limited range, as the camera's YUV output.
                y.put(row * buffer.getStrideY() + col, (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                if ((row & 1) == 0 && (col & 1) == 0) {
                    int i = (row / 2) * buffer.getStrideU() + col / 2;
                    u.put(i, (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                    v.put((row / 2) * buffer.getStrideV() + col / 2, (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                }
            }
        }
        return new VideoFrame(buffer, 0, SystemClock.elapsedRealtimeNanos());
    }
}
