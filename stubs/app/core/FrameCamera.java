// Stand-in for the phone's camera as CameraX sees it: a back camera whose frames come from an image file that a setting names.
package app.core;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.Image;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

/**
 * The camera is a device: here its picture is the image file named by the setting
 * {@link #KEY_IMAGE_FILE} of the preferences {@link #PREFS_NAME}, which the camera2 stand-in
 * ({@link CameraSensor}) reads too. While a lifecycle owner that
 * bound an image analysis is started, the camera hands the analysis a YUV_420_888 frame of that
 * picture every {@link #FRAME_INTERVAL_MS} ms, one at a time (the next comes once the last one is
 * closed). Without the setting, or when the file can't be read, no frames come.
 */
public final class FrameCamera {
    public static final String PREFS_NAME = CameraSensor.PREFS_NAME;
    public static final String KEY_IMAGE_FILE = CameraSensor.KEY_IMAGE_FILE;
    /** Id of the one (back) camera. */
    public static final String CAMERA_ID = "0";
    public static final long FRAME_INTERVAL_MS = 100;

    private static final ScheduledExecutorService SENSOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "FrameCamera");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private final LifecycleOwner owner;
    private final AnalysisProcessor analysis;
    private final AtomicBoolean frameOpen = new AtomicBoolean();
    private ScheduledFuture<?> running;

    FrameCamera(Context context, LifecycleOwner owner, AnalysisProcessor analysis) {
        this.context = context;
        this.owner = owner;
        this.analysis = analysis;
    }

    /** The cameras of the phone, as the camera runtime lists them after its initialization. */
    public static CameraInfoHolder cameras() {
        CameraInfoHolder cameras = new CameraInfoHolder();
        cameras.addCamera(CAMERA_ID, "back");
        return cameras;
    }

    /** Starts sending frames; {@link #close()} stops. */
    synchronized void open() {
        if (this.running == null) {
            this.running = SENSOR.scheduleWithFixedDelay(this::capture, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    synchronized void close() {
        if (this.running != null) {
            this.running.cancel(false);
            this.running = null;
        }
    }

    private void capture() {
        if (!this.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (this.owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                close();
            }
            return;
        }
        if (!this.frameOpen.compareAndSet(false, true)) {
            return;
        }
        Frame frame = read();
        if (frame == null || !this.analysis.deliver(frame)) {
            this.frameOpen.set(false);
        }
    }

    /** A frame of the picture, or null when there is none. */
    private Frame read() {
        String path = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_IMAGE_FILE, "");
        if (path.isEmpty()) {
            return null;
        }
        BufferedImage picture;
        try {
            picture = ImageIO.read(new File(path));
        } catch (IOException e) {
            return null;
        }
        if (picture == null) {
            return null;
        }
        int width = picture.getWidth() & ~1;
        int height = picture.getHeight() & ~1;
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int rgb = picture.getRGB(col, row);
                int luma = (66 * ((rgb >> 16) & 0xff) + 129 * ((rgb >> 8) & 0xff) + 25 * (rgb & 0xff) + 128 >> 8) + 16;
                y[row * width + col] = (byte) luma;
            }
        }
        byte[] chroma = new byte[width / 2 * (height / 2)];
        Arrays.fill(chroma, (byte) 128);
        return new Frame(width, height, y, chroma);
    }

    /** A YUV_420_888 frame; closing it lets the camera send the next one. */
    final class Frame extends Image {
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;

        Frame(int width, int height, byte[] y, byte[] chroma) {
            this.width = width;
            this.height = height;
            this.planes = new Plane[] {new FramePlane(y, width), new FramePlane(chroma, width / 2), new FramePlane(chroma.clone(), width / 2)};
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return this.width;
        }

        @Override
        public int getHeight() {
            return this.height;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return this.planes;
        }

        @Override
        public void close() {
            frameOpen.set(false);
        }
    }

    static final class FramePlane extends Image.Plane {
        private final byte[] data;
        private final int rowStride;

        FramePlane(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return this.rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(this.data).asReadOnlyBuffer();
        }
    }
}
