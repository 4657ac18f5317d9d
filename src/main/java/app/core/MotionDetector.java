/*
 * Detects motion in camera frames by frame differencing with OpenCV and hands runs of motion
 * frames to a capture task. processFrame blurs the luma plane, diffs it against the previous
 * blurred frame, thresholds and dilates the difference, and counts consecutive frames with a
 * contour at least as large as an area derived from motionThreshold. Once framesPerClip such
 * frames accumulate, it sets state 2 and enqueues a MotionCaptureTask on the event log. pushFrame
 * forwards frames to the video sink and calls reset once a fixed window of frame time has passed.
 * A hold deadline kept in elapsedRealtime milliseconds is extended by setHoldDuration, which
 * cancels and reposts an expiry task under a shared handler token and notifies listeners through
 * their executors.
 */
package app.core;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;

import enstone.camg.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.webrtc.EglBase;
import org.webrtc.VideoFrame;

public final class MotionDetector {


    public static final int NONE = 0;


    /**
     * Overwritten by notifyListeners with its isPriority argument.
     */
    public boolean active;
    public final smsf context;
    public final TaggedHolder storage;
    public final Handler handler;
    public final TaskExecutor taskScheduler;
    /**
     * Hold deadline in elapsedRealtime ms; -1 means an indefinite hold.
     */
    public Long holdUntilMs;
    /**
     * Tags posted expiry tasks so setHoldDuration can cancel earlier ones before posting a new
     * one.
     */
    public final Object handlerToken;
    public final MotionEventHandler eventHandler;
    /**
     * Values are Executors; notifyListeners runs one ListenerNotifyTask per entry on that entry's
     * executor.
     */
    public final HashMap listeners;
    public CameraCapabilities motionRegions;
    public final CameraSettings activeRegion;
    public int displayMode;

    /**
     * Blurred luma of the last processed frame; null means the next frame only seeds it.
     */
    public Mat previousFrame;
    public String captureName;
    public int motionFrameCount;
    public long firstFrameNs;
    /**
     * Observed values: 0 initially, 2 once a capture is enqueued, 3 turned into 4 by reset.
     */
    public int state;
    /**
     * Degrees; reset sets -1, and since -1 % 180 is -1, processFrame then swaps width and height.
     */
    public int rotation;
    public boolean pendingStop;
    public final LinkedList frameQueue = new LinkedList<>();
    public final CameraImageReader sampler;
    public final DriveFileStore config;
    public int frameCounter;
    /**
     * Never set here, so it stays 0, giving a minimum area of 0 where any contour counts as
     * motion.
     */
    public long motionThreshold;
    public int maxThreshold;
    public int minFrameSkip;
    public int sampleStep;
    public int idleCount;
    public int minFrames;
    public int maxFrames;
    public int pendingFrames;
    public int framesPerClip;
    /**
     * 1 s: a run of motion frames is dropped when a still frame arrives more than this after the
     * run began.
     */
    public long maxGapNs;
    public EglBase eglBase;
    public final ConnectionManager videoSink;
    public EglFrameRenderer renderer;
    /**
     * With cooldownNs, pushFrame resets after 7 s + 0.1 s + 1 s = 8.1 s of frame timestamps.
     */
    public long graceNs;
    public long cooldownNs;
    public long motionStartNs;
    public final LocalStorageManager eventLog;
    public final AlarmController executor;
    /** Pauses detection while the device is unlocked. */
    public final DeviceLockWatcher lockWatcher;
    /** Client of the camera service: the cameras, the active camera and the orientation. */
    public final MotionCameraClient camera;
    {
        // Instance initializer; these hold until the first notifyListeners call replaces them.
        displayMode = 0b1111100;
        active = true;
    }

    public MotionDetector(smsf context, Looper looper) {
        this.context = context;
        storage = new TaggedHolder(new ApiInfo(context));
        handler = new Handler(looper);
        taskScheduler = new TaskExecutor(looper, true);
        // Equal to the current time, so isHolding starts false because the deadline is not later
        // than now.
        holdUntilMs = SystemClock.elapsedRealtime();
        handlerToken = new Object();
        listeners = new HashMap<>();
        eventHandler = new MotionEventHandler(this, context, looper);
        motionRegions = new CameraCapabilities(Collections.emptyList());
        activeRegion = new CameraSettings();
        previousFrame = null;
        motionFrameCount = 0;
        // -1 marks that pushFrame has not yet recorded a first timestamp.
        firstFrameNs = -1L;
        state = 0;
        pendingStop = false;
        frameCounter = 0;
        sampler = new CameraImageReader(context);
        // Sampled frames are delivered through taskScheduler, which runs on the given looper.
        sampler.setListener(new MotionFrameListener(this), taskScheduler);
        config = new DriveFileStore(context);
        maxThreshold = 100;
        minFrameSkip = 1;
        sampleStep = 1;
        idleCount = 0;
        minFrames = 1;
        maxFrames = 6;
        pendingFrames = 0;
        framesPerClip = 4;
        maxGapNs = 1000000000L;
        // Created before the video sink and renderer because both take its shared EGL context.
        eglBase = EglBase.create(null, EglBase.CONFIG_PLAIN);
        videoSink = new ConnectionManager(context, eglBase.getEglBaseContext());
        renderer = new EglFrameRenderer(eglBase.getEglBaseContext());
        graceNs = 7000000000L;
        cooldownNs = 1000000000L;
        eventLog = new LocalStorageManager(this.context, looper, this.context.getString(R.string.events_local_storagemanager_motion), "motionSensor", 0);
        executor = new AlarmController(context, 1);
        lockWatcher = new DeviceLockWatcher(context, this);
        camera = new MotionCameraClient(context, looper);
        camera.setListener(this);
    }

    public final void processFrame(VideoFrame frame) {
        TaggedHolder storage = this.storage;
        long now = SystemClock.elapsedRealtime();


        VideoFrame.Buffer videoBuffer = frame.getBuffer();
        // The I420 conversion yields a buffer that the finally block releases; the incoming frame
        // itself is not released here.
        VideoFrame.I420Buffer i420Buffer = videoBuffer.toI420();


        try {

            int snapWidth, snapHeight;
            // Rotated dimensions, e.g. 640x480 at rotation 90 gives 480x640; the product, and so
            // the area threshold, is unchanged, but the task receives the rotated size.
            if (this.rotation % 180 == 0) {
                snapWidth = i420Buffer.getWidth();
                snapHeight = i420Buffer.getHeight();
            } else {
                snapWidth = i420Buffer.getHeight();
                snapHeight = i420Buffer.getWidth();
            }
            ByteBuffer y = i420Buffer.getDataY();
            // The Y plane is copied into a buffer owned by this method so the Mat does not point
            // into the I420 buffer after release.
            ByteBuffer yData = y.isDirect() ? ByteBuffer.allocateDirect(y.capacity()) : ByteBuffer.allocate(y.capacity());
            int pos = y.position();
            yData.put(y);
            yData.flip();
            // Restores the source position that the bulk put advanced.
            y.position(pos);
            int strideY = i420Buffer.getStrideY();

            // Built from the unrotated height and width, with strideY as the row step to skip row
            // padding.
            Mat frameMat = new Mat(i420Buffer.getHeight(), i420Buffer.getWidth(), CvType.CV_8UC1, yData, strideY);

            // A 21x21 Gaussian blur suppresses pixel noise before differencing.
            Imgproc.GaussianBlur(frameMat, frameMat, new org.opencv.core.Size(21, 21), 0);

            Mat prevMat = this.previousFrame;
            // A clone is stored so the next frame diffs against an independent copy.
            this.previousFrame = frameMat.clone();

            // The first frame after a reset only seeds previousFrame; the finally block still
            // releases the buffer.
            if (prevMat == null)
                return;

            Mat deltaMat = new Mat();
            Core.absdiff(prevMat, frameMat, deltaMat);

            Mat thresholdMat = new Mat();
            // Pixels whose brightness changed by more than 25 become 255, all others 0.
            Imgproc.threshold(deltaMat, thresholdMat, 25, 255, Imgproc.THRESH_BINARY);

            // Two dilation passes merge nearby changed regions into larger blobs.
            Imgproc.dilate(thresholdMat, thresholdMat, new Mat(), new org.opencv.core.Point(-1, -1), 2);

            List<MatOfPoint> contours = new ArrayList<>();
            // RETR_EXTERNAL keeps only outer contours, so holes inside a blob are not counted
            // separately.
            Imgproc.findContours(thresholdMat, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);

            List<Double> contourAreas = new ArrayList<Double>(contours.size());
            for (int i = 0; i < contours.size(); i++) {
                contourAreas.add(Imgproc.contourArea(contours.get(i)));
            }

            // Threshold is stored in billionths of the frame area
            double minAreaPx = (motionThreshold / 1e9) * snapHeight * snapWidth;
            // Example: motionThreshold 5,000,000 on 640x480 gives 0.005 * 307200 = 1536 px, so any
            // contour of at least 1536 px marks motion.
            boolean contourX = false;
            Iterator<Double> iter5 = contourAreas.iterator();
            while (iter5.hasNext()) {
                Double area = iter5.next();
                if (area >= minAreaPx) {
                    contourX = true;
                    break;
                }
            }

            if (!contourAreas.isEmpty()) {
                TextUtils.join(",", contourAreas);
                contourAreas.size();
            }

            if (contourX) {
                // The first motion frame of a run records its timestamp and builds the capture
                // name from the local time plus a 6-character token.
                if (this.motionFrameCount == 0) {
                    motionStartNs = frame.getTimestampNs();
                    Date date = new Date();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss", Locale.US);
                    String dateStr = dateFormat.format(date);
                    String id = AppUtils.generateToken(6);

                    captureName = String.format(Locale.ENGLISH, "%s-%s", dateStr, id);
                }
                motionFrameCount++;


                ((ObjectWrapper) storage.first).ensureJsonLoaded();
                // Debug captures of the mask, current and previous frames are written only when
                // this stored flag is on.
                if (((ObjectWrapper) storage.first).getBoolean("dbg_ms_chxcaptures", false)) {
                    File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (externalDir != null && (externalDir.exists() || externalDir.mkdir())) {
                        File chxDir = new File(externalDir, "motions");
                        if (chxDir.exists() || chxDir.mkdir()) {
                            ((ObjectWrapper) storage.first).ensureJsonLoaded();
                            boolean toPublicStorage = ((ObjectWrapper) storage.first).getBoolean("dbg_ms_chxcaptures_to_publicstorage", false);
                            {
                                String chxFileName = String.format(Locale.ENGLISH, "%s_%d_dilate.jpg", captureName, motionFrameCount);
                                File chxFile = new File(chxDir, chxFileName);
                                Imgcodecs.imwrite(chxFile.getAbsolutePath(), thresholdMat);
                                if (toPublicStorage)
                                    copyToPublicStorage(chxFile);
                            }

                            {
                                String chxFileName = String.format(Locale.ENGLISH, "%s_%d_current.jpg", captureName, motionFrameCount);
                                File chxFile = new File(chxDir, chxFileName);
                                Imgcodecs.imwrite(chxFile.getAbsolutePath(), frameMat);
                                if (toPublicStorage)
                                    copyToPublicStorage(chxFile);
                            }

                            {
                                String chxFileName = String.format(Locale.ENGLISH, "%s_%d_previous.jpg", captureName, motionFrameCount);
                                File chxFile = new File(chxDir, chxFileName);
                                Imgcodecs.imwrite(chxFile.getAbsolutePath(), prevMat);
                                if (toPublicStorage)
                                    copyToPublicStorage(chxFile);
                            }

                            // Keep only the newest 30 debug captures
                            File[] files = chxDir.listFiles();
                            if (files != null && files.length > 30) {
                                Arrays.sort(files, new SizeComparator(0b1011));
                                for (int i = 0; i < files.length - 30; i++) {
                                    try {
                                        // Failed deletions are ignored, so the folder may briefly
                                        // hold more than the limit.
                                        files[i].delete();
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (motionFrameCount > 1 && frame.getTimestampNs() - motionStartNs > maxGapNs) {
                motionFrameCount = 0;
            }

            // With framesPerClip 4, the fourth motion frame enqueues the capture and clears the
            // count, so the next motion frame starts a new capture name.
            if (motionFrameCount >= framesPerClip) {

                String finalCaptureName = captureName;
                state = 2;
                eventLog.enqueue(new MotionCaptureTask(this, snapWidth, snapHeight, finalCaptureName, 0));
                motionFrameCount = 0;
            }



            now = SystemClock.elapsedRealtime();
        } finally {
            i420Buffer.release();
        }
    }

    /**
     * Copies a debug JPEG into a pending media entry under the directory URI from storage,
     * committing it only after the full copy.
     */
    public final void copyToPublicStorage(File motionFile) {
        ContentResolver cr = context.getContentResolver();

        TaggedHolder storage = this.storage;
        ((ObjectWrapper) storage.first).ensureJsonLoaded();
        Uri dirUri = storage.buildUsrDirUri();

        String type = "image/jpeg";
        List PATTERNS = MediaPaths.defaultSubdirs();
        UriFileRef fileRef;
        fileRef = new UriFileRef(dirUri, PATTERNS, motionFile.getName());

        ViewModelProviderFactory permitParams = new ViewModelProviderFactory(context, fileRef, type, 21, false);
        TabSession ctx = MediaFileUtils.createPendingFile(permitParams);

        // Returns without copying when the pending entry was not created.
        if (!ctx.busy)
            return;

        Uri srcId = Uri.fromFile(motionFile);
        Uri destId;
        // The holder carries the destination Uri of the pending entry.
        destId = (Uri) ctx.holder;
        if (destId != null) {
            ParcelFileDescriptor src = null, dst = null;
            FileInputStream srcStream = null;
            FileOutputStream dstStream = null;
            try {
                dst = cr.openFileDescriptor(destId, "w");
                src = cr.openFileDescriptor(srcId, "r");
                if (dst != null && src != null) {
                    srcStream = new FileInputStream(src.getFileDescriptor());
                    dstStream = new FileOutputStream(dst.getFileDescriptor());
                    byte[] buffer = new byte[512];
                    int read;
                    // Copies in 512-byte chunks until read returns -1.
                    while ((read = srcStream.read(buffer)) >= 0) {
                        dstStream.write(buffer, 0, read);
                    }

                    {
                        // Reached only after a complete copy; an exception skips the commit.
                        MediaFileUtils.commitPendingFile(new TaggedHolder4(context, 22, (UriFileRef) ctx.payload));
                    }
                }
            } catch (Exception e) {

            } finally {
                // Each stream and descriptor is closed in its own try so one failed close does not
                // skip the rest.
                try {
                    if (dstStream != null)
                        dstStream.close();
                } catch (IOException ignored) {
                }
                try {
                    if (dst != null)
                        dst.close();
                } catch (IOException ignored) {
                }
                try {
                    if (srcStream != null)
                        srcStream.close();
                } catch (IOException ignored) {
                }
                try {
                    if (src != null)
                        src.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Linear search by id over the capability formats; returns null when none matches the active
     * id.
     */
    public final CameraFormat findActiveRegion() {
        for (CameraFormat r : (List<CameraFormat>) motionRegions.formats) {
            if (r.id.equals(activeRegion.id))
                return r;
        }
        return null;
    }

    public final boolean isHolding() {
        // A negative deadline counts as holding forever.
        return holdUntilMs < 0 || holdUntilMs > SystemClock.elapsedRealtime();
    }

    /**
     * Cancels any pending expiry, then only lengthens the hold: with 5000 ms left, waitMs 2000
     * changes nothing while 8000 sets now+8000; an indefinite hold is replaced by any non-negative
     * waitMs.
     */
    public final void setHoldDuration(int waitMs, int source, boolean event) {
        Handler mh = handler;
        Object token = handlerToken;
        mh.removeCallbacksAndMessages(token);

        boolean wasHolding = isHolding();
        if (waitMs < 0) {
            holdUntilMs = (-1L);
        } else if (holdUntilMs - SystemClock.elapsedRealtime() < waitMs) {
            holdUntilMs = SystemClock.elapsedRealtime() + waitMs;
        }
        boolean nowHolding = isHolding();

        // Listeners learn both the new state and whether it changed.
        notifyListeners(nowHolding, wasHolding != nowHolding, event, source);

        long time = remainingHoldMs();
        // Indefinite holds return -1 and post no expiry task.
        if (time >= 0) {

            // The remaining time is rebased onto uptimeMillis because postAtTime uses that clock.
            mh.postAtTime(new HoldExpiryTask(this, event, source), token, SystemClock.uptimeMillis() + time);
        }
    }


    /**
     * Stores the flags on this object, then notifies every listener asynchronously on its own
     * executor.
     */
    public final void notifyListeners(boolean holdActive, boolean holdChanged, boolean isPriority, int sourceFlags) {
        this.displayMode = sourceFlags;
        this.active = isPriority;


        for (Map.Entry entry : (Set<Map.Entry>) this.listeners.entrySet()) {
            ((Executor) entry.getValue()).execute(new ListenerNotifyTask(entry, holdActive, holdChanged, isPriority, sourceFlags));
        }
    }

    public final void pushFrame(VideoFrame frame) {
        // The first frame after a reset fixes the start of the 8.1 s window.
        if (firstFrameNs < 0)
            firstFrameNs = frame.getTimestampNs();
        ConnectionManager vsink = videoSink;
        if (vsink != null) {

            // Re-wraps the same buffer with the current rotation rather than the frame's own.
            vsink.sendFrame(new VideoFrame(frame.getBuffer(), rotation, frame.getTimestampNs()));

        }
        // reset clears firstFrameNs, so the following frame starts a new window.
        if (frame.getTimestampNs() - firstFrameNs > graceNs + 100000000L + cooldownNs) {
            this.reset(false);
        }
    }

    /**
     * Returns -1 for an indefinite hold, otherwise the remaining ms clamped at 0.
     */
    public final long remainingHoldMs() {
        if (holdUntilMs < 0)
            return -1L;
        long time = holdUntilMs - SystemClock.elapsedRealtime();
        return time > 0 ? time : 0;
    }

    /**
     * Releases queued frames and clears all counters, so the next processed frame only seeds
     * previousFrame.
     */
    public final void reset(boolean notify) {
        while (!frameQueue.isEmpty())
            ((VideoFrame) frameQueue.remove(0)).release();
        idleCount = 0;
        pendingFrames = 0;
        motionFrameCount = 0;
        previousFrame = null;
        firstFrameNs = -1L;
        pendingStop = false;
        rotation = -1;
        // State 3 becomes 4 and the video sink is stopped, with ResetCallback run on
        // taskScheduler; the state 2 check below then no longer matches.
        if (state == 3) {
            state = 4;
            long tx = SystemClock.elapsedRealtime();

            ResetCallback callback = new ResetCallback(0, tx, this, notify);
            final TaskExecutor scheduler = this.taskScheduler;

            videoSink.stop(callback, scheduler);

        }
        if (state == 2) {
            // A capture is still queued, so the stop is only flagged for later.
            pendingStop = true;
        }
    }

}
