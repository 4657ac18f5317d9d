/*
 * Runs each Firebase message and token callback on a dedicated HandlerThread and blocks the
 * calling thread until the posted task's SyncSignal reports done, then reports any callback that
 * took longer than 10 seconds. onCreate starts the worker and queues a LifecycleTask. onDestroy
 * queues another one, then quits and joins the worker. Both c and d therefore depend on onCreate
 * having set workerHandler. handleScreenSaverRestore relaunches ScreensaverActivity when the
 * device style is active, the keyguard is locked and the process is not in the foreground.
 * describeMessage builds a one-line diagnostic summary of a PushMessage.
 */
package app.core;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncMessagingService extends FirebaseMessagingService {
    public TaskExecutor backgroundExecutor;
    public TaggedWrapper dataWrapper;
    public TaggedHolder derivedStore;
    public KeyguardManager keyguardManager;
    public MotionNotifier monotonicClock;
    public ObjectWrapper prefs;
    public ApiInfo prefsHolder;
    public TaggedHolder2 primaryStore;
    public StatsLogger statsLogger;
    public AlarmController timerController;
    public HandlerThread worker;
    public Handler workerHandler;

    @Override
    public final void c(PushMessage remoteMessage) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SyncSignal signal = new SyncSignal();
        // Kind 0 carries the PushMessage. The task shares the signal with this thread and runs
        // after anything already queued on the worker, such as the startup LifecycleTask.
        this.workerHandler.post(new MessageTask(this, signal, remoteMessage, 0));
        // Block until the worker thread has handled the message.
        synchronized (signal.lock) {
            while (!signal.done) {
                // The loop re-checks done after every wake, so a spurious wakeup cannot end the
                // wait early.
                ExecutorFactory.waitOn(signal.lock);
            }
        }
        // elapsedRealtime includes deep sleep, so a 12000 ms wait counts as 12000 and is reported
        // as "too long 12000".
        long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
        if (elapsedRealtime2 > 10000L) {
            Locale locale = Locale.ENGLISH;
            String message = "too long " + elapsedRealtime2 + "";
            CameraLogger.report("", new IllegalStateException(message));
        }
    }

    @Override
    public final void d(String str) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SyncSignal signal = new SyncSignal();
        // Kind 1 carries the new token string instead of a message, and otherwise follows the same
        // blocking path as c.
        this.workerHandler.post(new MessageTask(this, signal, str, 1));
        // Block until the worker thread has handled the token.
        synchronized (signal.lock) {
            while (!signal.done) {
                ExecutorFactory.waitOn(signal.lock);
            }
        }
        long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
        if (elapsedRealtime2 > 10000L) {
            Locale locale = Locale.ENGLISH;
            String message = "too long " + elapsedRealtime2 + "";
            CameraLogger.report("", new IllegalStateException(message));
        }
    }

    public final void handleScreenSaverRestore(PendingWork task) {
        // Reloading first means the checks below see the current preferences rather than a cached
        // copy.
        this.prefsHolder.reload();
        if (this.prefsHolder.isEnabled() && this.prefsHolder.getAppStyle().equals("device") && this.keyguardManager.isKeyguardLocked()) {
            // Defaults to false when the key is absent. The flag only gates the logging and stats
            // below, not the relaunch.
            boolean screenSaverEnabled = ((AppSettings) this.prefsHolder.preferences).getBoolean("device_screen_saver_enabled", false);
            ActivityManager.RunningAppProcessInfo currentInfo = ProcessUtils.findProcess(this, ProcessNames.current(this));
            // A null result means the process was not found. 100 is the foreground importance, so
            // the activity is started whenever the app is not in the foreground.
            if (currentInfo == null || currentInfo.importance != 100) {
                AtomicInteger counter = ScreensaverActivity.instanceCount;
                Intent intent = new Intent(this, ScreensaverActivity.class);
                // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                if (screenSaverEnabled) {
                    CameraLogger.report("fcm-ss-maybe-killed", new IllegalAccessError());
                    // The task is acquired before the asynchronous flush and handed to the
                    // RunnableAdapter that runs on backgroundExecutor.
                    task.acquire();
                    StatsLogger statsLogger = this.statsLogger;
                    ((HashMap) ((StatsBatch) statsLogger.batch).counters).put("device_screen_saver_restored_count", new Counter());
                    statsLogger.flush(new RunnableAdapter(12, task), this.backgroundExecutor);
                }
            }
        }
    }

    public final String describeMessage(PushMessage remoteMessage) {
        int sdkInt = Build.VERSION.SDK_INT;
        // getAppStandbyBucket exists only from API 28, so older devices report -1.
        int batBucket = sdkInt >= 28 ? ((UsageStatsManager) getSystemService("usagestats")).getAppStandbyBucket() : -1;
        String from = remoteMessage.bundle.getString("from");
        BaseBundle bundle = remoteMessage.bundle;
        String msgId = bundle.getString("google.message_id");
        // Falls back to the unprefixed key when the prefixed one is missing. Both may be absent,
        // which leaves null.
        if (msgId == null) {
            msgId = bundle.getString("message_id");
        }
        String type = bundle.getString("message_type");
        int priorityInt = remoteMessage.getPriority();
        String priorityStr = bundle.getString("google.original_priority");
        if (priorityStr == null) {
            priorityStr = bundle.getString("google.priority");
        }
        // For example, "high" gives 1, "normal" gives 2, and null or any other value gives 0.
        int originalPriority = "high".equals(priorityStr) ? 1 : "normal".equals(priorityStr) ? 2 : 0;
        String timeStr = new SimpleDateFormat("", Locale.US).format(new Date(remoteMessage.getSentTime()));
        Locale locale = Locale.ENGLISH;
        StringBuilder p = DialogUtils2.newBuilder("from:", from, "", msgId, "|type:");
        p.append(type);
        p.append("|prio:");
        p.append(priorityInt);
        p.append("(");
        p.append(originalPriority);
        p.append(")|sent:");
        p.append(timeStr);
        p.append("|sdk:");
        p.append(sdkInt);
        p.append("|buck:");
        p.append(batBucket);
        // The tail looks like "|type:null|prio:1(1)|sent:…|sdk:33|buck:10". A null type is
        // appended as the text "null".
        return p.toString();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.worker = new HandlerThread("AsyncFirebaseMessagingService");
        this.worker.start();
        // getLooper waits until the started thread has prepared its looper, so start must come
        // first.
        Handler handler = new Handler(this.worker.getLooper());
        this.workerHandler = handler;
        // Queued first, this startup task runs before any message or token task posted later.
        handler.post(new LifecycleTask(this, 1));
    }

    @Override
    public final void onDestroy() {
        // The teardown task is posted before quitSafely, so it is already queued and still runs
        // before the looper stops.
        this.workerHandler.post(new LifecycleTask(this, 0));
        this.worker.quitSafely();
        // Joining waits for the worker to finish, so teardown completes before super.onDestroy
        // runs.
        ExecutorFactory.join(this.worker);
        super.onDestroy();
    }
}
