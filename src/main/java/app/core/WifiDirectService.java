/*
 * Foreground service that holds a high-performance Wi-Fi lock and a partial wake lock for its
 * whole life and runs a CallSession on that session's own worker thread. onCreate acquires both
 * locks, sets up the session's looper, executors and components, then queues SessionTask kind 1;
 * each start command is queued on the worker as a CallRequestTask built from the intent's extras.
 * onDestroy queues SessionTask kind 0, quits and joins the worker thread, clears the session and
 * releases the locks. The notification shows peerCount, optional debug lines and actions for
 * missing camera or audio permission.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;

import enstone.camg.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * A foreground service that manages connections to other devices.
 */
public class WifiDirectService extends AppContext {
    public static final int FLAG_NONE = 0;
    public CallSession p2pController;
    public TaskExecutor executor;
    /**
     * Formatted into the first notification line; updateState rebuilds the notification to show a
     * new value.
     */
    public int peerCount;
    /**
     * startCount, stopCount and createdTimeMillis appear only in the debug notification lines.
     */
    public long startCount;
    public long stopCount;
    public long createdTimeMillis;

    /**
     * Its store is refreshed before each debug-notification check.
     */
    public TaggedHolder statusTracker;
    public ServiceStopper notifier;

    // Partial wake lock
    public PowerManager.WakeLock wakeLock;

    // High-performance Wi-Fi lock held while the service runs.
    public PowerManager powerManager;
    public WifiManager wifiManager;
    public WifiManager.WifiLock wifiLock;
    public String channelId;

    @Override
    public final void onCreate() {
        // Notification state is set before super.onCreate() runs.
        peerCount = 0;
        channelId = getString(R.string.webrtc_service_notif_chan_id);
        startCount = 0L;
        stopCount = 0L;
        createdTimeMillis = System.currentTimeMillis();
        statusTracker = new TaggedHolder(new ApiInfo(this));
        super.onCreate();

        executor = DialogUtils.createExecutor();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        // Both locks are acquired before the session starts and released in onDestroy only after
        // the worker thread has been joined.
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                "camg:p2pefs");
        wifiLock.acquire();
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "camg:p2pefs");
        wakeLock.acquire();

        p2pController = new CallSession(this);
        // Set up here with a NearbyNotifierState and executor; onDestroy calls initialize(null,
        // null).
        p2pController.initialize(new NearbyNotifierState(17, this),
                executor);

        // Set up the session's worker thread and its components
        final CallSession session = p2pController;
        final int streamMaxVolume = session.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Music volume is raised to its maximum; flags 0 shows no volume UI.
        session.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);
        // The thread must be started first: HandlerThread.getLooper() returns null for an
        // unstarted thread, and otherwise waits until the looper exists.
        session.workerThread.start();
        session.workerLooper = session.workerThread.getLooper();
        session.workerHandler = new Handler(session.workerLooper);
        session.workerExecutor = new TaskExecutor(session.workerLooper, false);
        session.syncExecutor = new TaskExecutor(session.workerLooper, true);
        session.sessionObserver = new SessionObserver(session, session.workerHandler, 1);
        session.callComponent = new CallComponent(session, session.context,
                session.workerThread.getLooper());
        session.streamHandler = new CallStreamHandler(session, session.context,
                session.workerThread.getLooper(), 1);
        session.mediaHandler = new CallMediaHandler(session, session.context,
                session.workerThread.getLooper(), 1);
        final CallStateWatcher watcher = new CallStateWatcher(session.context, session.workerLooper);
        session.stateWatcher = watcher;
        final SessionAction action = new SessionAction(22, session);
        final TaskExecutor workerExecutor = session.workerExecutor;
        // Listener, executor and the first dispatchState all happen under the watcher's lock, so
        // that dispatch sees both fields set.
        synchronized (watcher.lock) {
            watcher.listener = action;
            watcher.listenerExecutor = workerExecutor;
            watcher.dispatchState();
        }
        // Queued only after every component exists; onDestroy queues the matching kind 0 task.
        session.workerExecutor.execute(new SessionTask(session, 1));

        // Notifier kind 3 with app style "device", stopped first in onDestroy.
        notifier = new ServiceStopper(this, this, Looper.myLooper(), 3);
        notifier.appStyle = "device";
        notifier.start();
    }

    @Override
    public final void onDestroy() {
        notifier.stop();
        notifier = null;
        final CallSession session = p2pController;
        // The teardown task is queued before quitSafely, which still delivers messages already
        // due, so it runs before the looper ends; joining the thread then makes sure it has
        // finished before the session is cleared and the locks are released.
        session.workerExecutor.execute(new SessionTask(session, 0));
        final HandlerThread thread = session.workerThread;
        thread.quitSafely();
        LooperUtils.joinQuietly(thread);
        p2pController.initialize(null, null);
        p2pController = null;
        wakeLock.release();
        wakeLock = null;
        wifiLock.release();
        wifiLock = null;
        super.onDestroy();
        // Id 100 matches getNotificationId.
        notificationManager.cancel(100);
    }

    @Override
    public final void handleStartCommand(int startId, Intent intent) {
        // Every start is counted and shown before the call request is queued.
        startCount += 1L;
        updateNotification();

        // A missing string extra gives null and a missing id gives 0; CallRequestTask receives
        // them unchanged on the worker thread, along with startId.
        final String url = intent.getStringExtra("url");
        final long peerId = intent.getLongExtra("id", 0L);
        final String ipAddr = intent.getStringExtra("ip");
        final String peerName = intent.getStringExtra("displayName");

        final CallSession session = p2pController;
        session.workerExecutor.execute(
                new CallRequestTask(session, startId, url, peerId, ipAddr, peerName));
    }

    @Override
    public final Notification buildNotification() {
        final ArrayList lines = new ArrayList();
        // This line is always present and formats peerCount into the notification text resource.
        lines.add(getString(R.string.webrtc_service_notif_text, peerCount));
        ((ObjectWrapper) statusTracker.store).refresh();
        if (statusTracker.isDebugNotifsEnabled()) {
            if (createdTimeMillis > 0) {
                final String dateStr = "yyyy-MM-dd HH:mm:ss";
                final String date = new SimpleDateFormat(dateStr, Locale.US).format(
                        new Date(createdTimeMillis));
                lines.add("srv-create-date: " + date);
            }
            lines.add(String.format(Locale.ENGLISH, "srv-start-cnt %d", startCount));
            lines.add(String.format(Locale.ENGLISH, "srv-stop-cnt %d", stopCount));
        }
        final NotificationBuilder n;
        // Debug mode adds at least two lines, so it selects the inbox style; otherwise the single
        // peer-count line becomes the content text.
        if (lines.size() > 1) {
            final InboxNotificationBuilder b = new InboxNotificationBuilder(this, channelId);
            b.setLines(lines);
            n = b;
        } else {
            n = new NotificationBuilder(this, channelId);
            n.setContentText((CharSequence) lines.get(0));
        }
        n.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        n.notification.icon = R.drawable.ic_launcher_large;
        n.color = ColorUtils.getColor(this, R.color.colorPrimary);
        n.autoCancel = false;
        n.priority = 1;

        // FLAG_IMMUTABLE exists only from API 23 (M), so older versions get FLAG_UPDATE_CURRENT
        // alone.
        final int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
        // Camera and audio actions use request codes 9 and 11 and appear only while that
        // permission is missing.
        if (PermissionChecker.isCameraPermissionMissing(this)) {
            final Intent intent = apr.createPermissionIntent(this,
                    PermissionChecker.cameraPermissions().toArray(new String[0]));
            final PendingIntent p = PendingIntent.getActivity(this, 9,
                    intent, pendingFlags);
            n.addAction(-1,
                    getString(R.string.webrtc_service_notif_grant_camera_permission), p);
        }
        if (PermissionChecker.isAudioPermissionMissing(this)) {
            final Intent intent = apr.createPermissionIntent(this,
                    PermissionChecker.audioPermissions().toArray(new String[0]));
            final PendingIntent p = PendingIntent.getActivity(this, 11,
                    intent, pendingFlags);
            n.addAction(-1,
                    getString(R.string.webrtc_service_notif_grant_record_audio_permission), p);
        }
        return n.build();
    }

    /** Shows the current peer count in the service notification. */
    public final void updateState() {
        // Rebuilds the notification so the current peerCount is shown.
        updateNotification();
    }

    @Override
    public final int getNotificationId() {
        return 100;
    }
}
