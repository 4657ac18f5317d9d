// Stand-in for renamed classes of CameraX (camera-camera2), merged under one name by the renamer:
// FocusMeteringControl (focus and metering requests: regions, AF trigger, timeouts, the pending
// completer), its older focus-lock state (regions, focusLocked, lastAfState, timeoutTask,
// completer) and the open state of Camera2CameraImpl as CameraAvailability reads it
// (state, openCamera).
package app.core;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Focus and metering of one camera. A request (PushActionTask kind 21) turns its metering points
 * into sensor regions with {@link #filterRegions}, triggers AF when there are AF regions and
 * watches the results with a {@link FocusStateCallback}; {@link #onFocusTimeout} ends a request
 * that did not settle in time.
 */
public class CameraController {
    /** Empty region array, used as the toArray template. */
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
    /** Weight of every metering region. */
    public static final int METERING_WEIGHT = MeteringRectangle.METERING_WEIGHT_MAX;
    /** Size of a metering region, as a fraction of the crop region's width and height. */
    public static final float DEFAULT_POINT_SIZE = 0.15f;

    /** Camera state of Camera2CameraImpl: 4 is "pending open" (waiting for the camera). */
    public static final int STATE_PENDING_OPEN = 4;

    // ---- focus and metering ----
    public final FocusUtils focusUtils;
    /** Where the focus tasks run. */
    public final Executor executor;
    /** Where the timeouts are scheduled. */
    public final ScheduledExecutorService scheduler;
    /** Whether the camera is active; requests fail while it is not. */
    public volatile boolean active;
    /** Template of the AF trigger request. */
    public int template = 1;
    /** Aspect ratio of the preview, when known; otherwise that of the active array is used. */
    public Rational cachedAspect;
    public FocusStateCallback focusCallback;
    public FutureCompleter pendingCompleter;
    public Future delayFuture;
    public Future timeoutFuture;
    public MeteringRectangle[] afRectangles = EMPTY_RECTANGLES;
    public MeteringRectangle[] aeRectangles = EMPTY_RECTANGLES;
    public MeteringRectangle[] awbRectangles = EMPTY_RECTANGLES;
    public boolean afTriggered;
    public boolean afCompleted;
    public int afFrames;
    /** Generation of the current request; timeouts of older requests are ignored. */
    public long counter;

    // ---- focus lock ----
    public MeteringRectangle[] regions = EMPTY_RECTANGLES;
    public boolean focusLocked;
    public Integer lastAfState = 0;
    public Future timeoutTask;
    public ResultCompleter completer;

    // ---- camera open state ----
    public int state;
    /** Called by {@link #openCamera}; set by the camera that owns this controller. */
    public Runnable openAction;

    public CameraController(FocusUtils focusUtils, Executor executor, ScheduledExecutorService scheduler) {
        this.focusUtils = focusUtils;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    /** Opens the camera again once it became available (state {@link #STATE_PENDING_OPEN}). */
    public void openCamera(boolean fromScheduledRetry) {
        Runnable action = this.openAction;
        if (action != null) {
            action.run();
        }
    }

    /**
     * Starts a focus and metering request ({@link CameraSettingsHolder}) on the calling thread,
     * which must be {@link #executor}; {@code completer} gets the result. The work is PushActionTask
     * kind 21.
     */
    public void startFocusAndMetering(FutureCompleter completer, Object action) {
        new PushActionTask(this, completer, action, 21).run();
    }

    /**
     * Turns metering points into regions of the sensor. A point is a {@link PointF} with
     * coordinates from 0 to 1 in the preview ({@code aspect} gives the preview's shape). At most
     * {@code max} regions are kept; points outside the preview are dropped. {@code mode} (1 AF,
     * 2 AE, 4 AWB) does not change the regions.
     */
    public List<MeteringRectangle> filterRegions(List points, int max, Rational aspect, Rect sensor, int mode) {
        ArrayList<MeteringRectangle> out = new ArrayList<>();
        if (points == null || max <= 0 || sensor == null) {
            return out;
        }
        Rect crop = cropFor(sensor, aspect);
        for (Object p : points) {
            if (out.size() >= max) {
                break;
            }
            if (!(p instanceof PointF)) {
                continue;
            }
            PointF point = (PointF) p;
            if (point.x < 0f || point.x > 1f || point.y < 0f || point.y > 1f) {
                continue;
            }
            int cx = crop.left + (int) (point.x * crop.width());
            int cy = crop.top + (int) (point.y * crop.height());
            int halfW = (int) (DEFAULT_POINT_SIZE * crop.width() / 2f);
            int halfH = (int) (DEFAULT_POINT_SIZE * crop.height() / 2f);
            Rect r = new Rect(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
            r.left = clamp(r.left, crop.left, crop.right);
            r.right = clamp(r.right, crop.left, crop.right);
            r.top = clamp(r.top, crop.top, crop.bottom);
            r.bottom = clamp(r.bottom, crop.top, crop.bottom);
            if (r.width() > 0 && r.height() > 0) {
                out.add(new MeteringRectangle(r, METERING_WEIGHT));
            }
        }
        return out;
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    /** The centred part of the sensor with the preview's aspect ratio. */
    private static Rect cropFor(Rect sensor, Rational aspect) {
        if (aspect == null || aspect.getDenominator() == 0) {
            return new Rect(sensor);
        }
        float target = aspect.floatValue();
        float current = sensor.width() / (float) sensor.height();
        if (target > current) {
            int h = (int) (sensor.width() / target);
            int top = sensor.top + (sensor.height() - h) / 2;
            return new Rect(sensor.left, top, sensor.right, top + h);
        }
        int w = (int) (sensor.height() * target);
        int left = sensor.left + (sensor.width() - w) / 2;
        return new Rect(left, sensor.top, left + w, sensor.bottom);
    }

    /**
     * A timeout of request {@code generation}: kind 2 is the fixed focus timeout (the request
     * completes, unfocused), kind 3 the caller's auto-cancel time (the regions are cleared).
     * Timeouts of older requests do nothing.
     */
    public void onFocusTimeout(long generation, int kind) {
        this.executor.execute(() -> {
            if (generation != this.counter) {
                return;
            }
            if (kind == 3) {
                cancel();
                return;
            }
            FutureCompleter pending = this.pendingCompleter;
            if (pending != null) {
                pending.complete(Boolean.FALSE);
                this.pendingCompleter = null;
            }
            removeFocusCallback();
        });
    }

    /** Clears the regions and fails a pending request. */
    public void cancel() {
        removeFocusCallback();
        Future f = this.timeoutFuture;
        if (f != null) {
            f.cancel(true);
            this.timeoutFuture = null;
        }
        f = this.delayFuture;
        if (f != null) {
            f.cancel(true);
            this.delayFuture = null;
        }
        this.afRectangles = EMPTY_RECTANGLES;
        this.aeRectangles = EMPTY_RECTANGLES;
        this.awbRectangles = EMPTY_RECTANGLES;
        this.afTriggered = false;
        FutureCompleter pending = this.pendingCompleter;
        if (pending != null) {
            pending.completeExceptionally(new CameraControlException("Cancelled by cancelFocusAndMetering()"));
            this.pendingCompleter = null;
        }
        this.focusUtils.removeListener();
    }

    private void removeFocusCallback() {
        FocusStateCallback callback = this.focusCallback;
        if (callback != null) {
            synchronized (this.focusUtils.sessionCallback.callbacks) {
                ((java.util.HashSet) this.focusUtils.sessionCallback.callbacks).remove(callback);
            }
            this.focusCallback = null;
        }
    }
}
