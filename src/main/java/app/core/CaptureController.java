/*
 * Sets up and tears down a capture session. The constructor builds the pipeline, background
 * handler, device info, watchdog and a Handler on the given looper. scheduleTimeout either re-arms
 * a delayed CallbackRunnable2 on that handler or, for a non-positive id, ends the session. Both
 * ending paths, the expired branch of scheduleTimeout and finishWithResult, go through
 * releaseResources before passing a code to their receiver, and only then set statusReason. state
 * and statusReason are plain fields with no locking.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;
import java.util.function.Consumer;

public final class CaptureController {
    /**
     * Built once at class load and chosen by the running SDK level. Each entry pairs a manifest
     * permission string with a short key, and some keys are empty.
     */
    public static final ArrayListImpl PERMISSIONS;
    public final Context context;
    public final Handler handler;
    public final BillingClientImpl pipeline;
    public final MultiHolder backgroundHandler;
    public final TaskExecutor looperExecutor;
    public final TaggedWrapper watchdog;
    /**
     * Both tokens are identity objects used only as Handler tokens, so removeCallbacksAndMessages
     * can cancel one group without touching the other.
     */
    public final Object stopToken;
    public final Object timeoutToken;
    public final ApiInfo deviceInfo;
    public final TaggedHolder deviceInfoWrapper;
    public int state;
    /**
     * Base times for the minutes that scheduleTimeout reports. The constructor sets
     * startElapsedMillis to 0 and never sets startUptimeMillis, so until they are reassigned the
     * figures count from boot.
     */
    public long startElapsedMillis;
    public long startUptimeMillis;
    /**
     * Label appended to the timeout report: "ctor" after construction, then "finishedWithTimeout"
     * or "finishedWithSuccess".
     */
    public String statusReason;

    static {
        ArrayListImpl permissions = new ArrayListImpl();
        permissions.add(new PermissionEntry("android.permission.CAMERA", ""));
        permissions.add(new PermissionEntry("android.permission.RECORD_AUDIO", "rec_audio"));
        // API 31 (S) and later request the Bluetooth scan and advertise permissions; older levels
        // request coarse and fine location instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(new PermissionEntry("android.permission.BLUETOOTH_SCAN", "bt_scan"));
            permissions.add(new PermissionEntry("android.permission.BLUETOOTH_ADVERTISE", ""));
        } else {
            permissions.add(new PermissionEntry("android.permission.ACCESS_COARSE_LOCATION", "cloc"));
            permissions.add(new PermissionEntry("android.permission.ACCESS_FINE_LOCATION", "floc"));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(new PermissionEntry("android.permission.POST_NOTIFICATIONS", "notifs"));
        }
        // The storage permissions are added only up to API 28 (P).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions.add(new PermissionEntry("android.permission.READ_EXTERNAL_STORAGE", ""));
            permissions.add(new PermissionEntry("android.permission.WRITE_EXTERNAL_STORAGE", "write_ext"));
        }
        PERMISSIONS = permissions;
    }

    public CaptureController(Context context, Looper looper) {
        this.context = context;
        this.backgroundHandler = new MultiHolder(context, looper);
        this.deviceInfo = new ApiInfo(context);
        this.deviceInfoWrapper = new TaggedHolder(deviceInfo);
        String sessionTag = StringDecoder.decode(new byte[]{});
        this.pipeline = new BillingClientImpl(context, looper, sessionTag);
        this.watchdog = new TaggedWrapper(context, 27);
        this.stopToken = new Object();
        this.timeoutToken = new Object();
        this.handler = new Handler(looper);
        this.looperExecutor = ExecutorFactory.forLooper(looper);
        SystemClock.elapsedRealtime();
        this.state = 0;
        this.startElapsedMillis = 0;
        this.statusReason = "ctor";
    }

    public static String getSessionTag() {
        return StringDecoder.decode(new byte[]{});
    }

    /**
     * A sessionId of 0 or less ends the session: it logs the elapsed real and uptime minutes with
     * statusReason, releases resources and passes 1 to invoker. A positive id schedules the next
     * check instead. Example: startElapsedMillis 0 and elapsedRealtime 90,000 give real=1.50min.
     */
    public final void scheduleTimeout(ConsumerDispatcher invoker, int sessionId) {
        if (sessionId <= 0) {
            double realMinutes = ((SystemClock.elapsedRealtime() - startElapsedMillis) / 1000.0) / 60.0;
            double upMinutes = ((SystemClock.uptimeMillis() - startUptimeMillis) / 1000.0) / 60.0;
            Locale locale = Locale.ENGLISH;
            String msg = String.format(locale, "real=%.2fmin up=%.2fmin [%s]", realMinutes, upMinutes, statusReason);
            // The error object only carries the message into CameraLogger.report and is never
            // thrown.
            CameraLogger.report("", new IllegalAccessError(msg));
            releaseResources();
            invoker.accept(1);
            // statusReason is set after the callback, so code inside invoker still sees the
            // previous reason.
            statusReason = "finishedWithTimeout";
            return;
        }
        // Cancelling earlier timeout callbacks first stops repeated calls from stacking up.
        // postAtTime uses the uptime clock, so time spent in deep sleep does not count toward the
        // 60 s.
        handler.removeCallbacksAndMessages(timeoutToken);
        handler.postAtTime(new CallbackRunnable2(this, invoker, sessionId, 7), timeoutToken, SystemClock.uptimeMillis() + 60_000);
    }

    /**
     * Both callback groups are cancelled first, so no queued timeout or stop callback runs after
     * teardown. Then the pipeline is marked inactive, its worker is stopped, and startSync runs on
     * the background handler.
     */
    public final void releaseResources() {
        handler.removeCallbacksAndMessages(timeoutToken);
        handler.removeCallbacksAndMessages(stopToken);
        pipeline.active = false;
        pipeline.worker.stop();
        backgroundHandler.startSync();
    }

    /**
     * Success path. It tears down through releaseResources before passing sessionInfo to the raw
     * Consumer, then marks statusReason.
     */
    public static void finishWithResult(CaptureController controller, Consumer resultReceiver, int sessionInfo) {
        controller.releaseResources();
        resultReceiver.accept(sessionInfo);
        controller.statusReason = "finishedWithSuccess";
    }
}
