package app.core;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * Starts recording one motion clip (kind 0). Queued on the detector's storage manager when enough
 * frames with motion were seen (state 2). The clip goes to recordings/motion under the storage
 * root, named after the motion run, at the size of the analysed frames. When the recorder has
 * started, the detector moves to state 3 (recording) and the motion's time is stored and sent to
 * the server; when it could not start, back to 0. A reset asked for while the start was pending
 * (pendingStop) is carried out once it has started.
 */
public final class MotionCaptureTask implements Runnable {
    /** Folder of the motion clips under the storage root. */
    public static final List<String> MOTION_PATH = Arrays.asList("recordings", "motion");

    public final MotionDetector detector;
    public final int width;
    public final int height;
    public final String name;
    public final int kind;

    public MotionCaptureTask(MotionDetector detector, int width, int height, String name, int kind) {
        this.detector = detector;
        this.width = width;
        this.height = height;
        this.name = name;
        this.kind = kind;
    }

    /** Bit rate for the clip: about 3 bits per pixel at quality 1000, never below 100 kbit/s. */
    public static int bitRate(int width, int height, int quality) {
        long pixels = (long) Math.max(1, width) * Math.max(1, height);
        return (int) Math.max(100000L, pixels * 3L * quality / 1000L);
    }

    @Override
    public void run() {
        MotionDetector detector = this.detector;
        Callback5 request = new Callback5();
        request.path = MOTION_PATH;
        request.relativePath = MOTION_PATH;
        request.fileName = this.name;
        request.width = this.width;
        request.height = this.height;
        request.bitRate = bitRate(this.width, this.height, detector.maxThreshold);
        request.bitrate = request.bitRate;
        Consumer<Object> started = result -> {
            if (detector.state != 2) {
                return;
            }
            if (Boolean.TRUE.equals(result)) {
                detector.state = 3;
                // The motion's time goes to the server (data update), which tells the viewers.
                smsf service = detector.context;
                ((TaggedHolder4) service.controller.target).putString("last_motion_date", Instant.now().toString());
                service.controller.dispatch();
                service.statsTracker.getToken(status -> { }, service.dispatcher);
                if (detector.pendingStop) {
                    detector.pendingStop = false;
                    detector.reset(true);
                }
            } else {
                detector.state = 0;
                detector.pendingStop = false;
            }
        };
        // The recorder's worker thread is started on first use; starting it again does nothing.
        detector.videoSink.start();
        detector.videoSink.start(request, started, detector.taskScheduler);
    }
}
