package app.core;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.PowerManager;

import enstone.camg.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * The permanent recorder service (manifest name srf): a foreground service that records the
 * camera continuously in segments ({@link PermaRecorderState}) while it runs. It is started and
 * stopped with {@link #setEnabled}; clients talk to it through the messenger of its bridge
 * ({@link FolderLookupCallback}), which {@link #onBind} hands out.
 */
public class DownloadService extends AppContext {
    public static final int FLAG_NONE = 0;
    /** Id of the service notification. */
    public static final int NOTIFICATION_ID = 300;
    /** Interval of the notification refresh ({@link #update()}). */
    public static final long UPDATE_INTERVAL_MS = 5000L;

    public String channelId;
    public ApiInfo serviceContext;
    public AppSettings settings;
    public TaskExecutor dispatcher;
    public Handler handler;
    public PowerManager.WakeLock wakeLock;
    /** Watches the app style and stops the service when the app is no longer a device. */
    public ServiceStopper deviceSource;
    /** The recorder: its state, bridge and settings ({@link TaggedHolder2} kind 8). */
    public TaggedHolder2 recorder;

    public long startTimeMillis;
    public long startCount;
    public long stopCount;

    /**
     * Every path carries "en", which {@link #onServiceCommand} reads. Without the supervisor,
     * enabling goes through {@link ServiceLauncher} with a popup, and disabling goes through
     * {@link ActivityLauncher}.
     */
    public static void setEnabled(Context context, boolean enabled, boolean systemSupervisor) {
        if (systemSupervisor) {
            Intent intent = new Intent();
            intent.putExtra("en", enabled);
            intent.setClass(context, DownloadService.class);
            context.startService(intent);
        } else if (enabled) {
            String text = context.getString(R.string.recorder_service_notif_chan_name);
            int icon = R.drawable.ic_baseline_videocam_24_white;
            int bgColor = ColorUtils.getColor(context, R.color.colorGreyOut);
            ServiceStarterParams params = new ServiceStarterParams(text, icon, bgColor);
            Bundle bundle = new Bundle();
            bundle.putBoolean("en", true);
            ServiceLauncher.start(context, DownloadService.class, bundle, params);
        } else {
            Intent intent = new Intent();
            intent.putExtra("en", false);
            intent.setClass(context, DownloadService.class);
            ActivityLauncher.launch(context, intent);
        }
    }

    /** Shows the current state in the notification again and schedules the next refresh. */
    public void update() {
        updateNotification();
        this.handler.removeCallbacksAndMessages(this);
        this.handler.postAtTime(new DispatchRunnable(3, this), this,
                android.os.SystemClock.uptimeMillis() + UPDATE_INTERVAL_MS);
    }

    /** The recorder's state, or null before the service is created. */
    public PermaRecorderState recorderState() {
        return this.recorder == null ? null : (PermaRecorderState) this.recorder.secondary;
    }

    @Override
    public final int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public final Notification buildNotification() {
        ArrayList lines = new ArrayList();
        lines.add(getString(R.string.recorder_service_notif_chan_name));
        AppSettings settings = this.settings;
        if (settings != null) {
            ((ObjectWrapper) settings.first).refresh();
            if (settings.isDebugNotifsEnabled()) {
                if (this.startTimeMillis > 0) {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    lines.add(String.format(Locale.ENGLISH, "srv-create-date: %s", sdf.format(new Date(this.startTimeMillis))));
                }
                lines.add(String.format(Locale.ENGLISH, "srv-start-cnt %d", this.startCount));
                lines.add(String.format(Locale.ENGLISH, "srv-stop-cnt %d", this.stopCount));
            }
        }
        NotificationBuilder builder;
        if (lines.size() > 1) {
            InboxNotificationBuilder inboxStyle = new InboxNotificationBuilder(this, this.channelId);
            inboxStyle.setLines(lines);
            builder = inboxStyle;
        } else {
            builder = new NotificationBuilder(this, this.channelId);
            builder.setContentText((CharSequence) lines.get(0));
        }
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.notification.icon = R.drawable.ic_launcher_large;
        builder.color = ColorUtils.getColor(this, R.color.colorPrimary);
        builder.showWhen = false;
        builder.visibility = 1;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        if (PermissionChecker.needsCameraPermission(this)) {
            PendingIntent pi = PendingIntent.getActivity(this, 9, apr.createPermissionIntent(this,
                    PermissionChecker.cameraPermissions().toArray(new String[0])), flags);
            builder.addAction(-1, getString(R.string.motion_service_notif_grant_camera_permission), pi);
        }
        return builder.build();
    }

    @Override
    public final void onServiceCommand(int startId, Intent intent) {
        if (intent.getBooleanExtra("en", false)) {
            this.startCount++;
            updateNotification();
        } else if (stopSelfResult(startId)) {
            this.stopCount++;
            updateNotification();
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        FolderLookupCallback bridge = (FolderLookupCallback) this.recorder.extraTwo;
        return bridge.messenger.getBinder();
    }

    @Override
    public final void onCreate() {
        // buildNotification needs the channel id, so it is set before super.onCreate().
        this.channelId = getString(R.string.recorder_service_notif_chan_id);
        this.startCount = 0L;
        this.stopCount = 0L;
        this.startTimeMillis = System.currentTimeMillis();
        this.serviceContext = new ApiInfo(this);
        this.settings = new AppSettings(this.serviceContext);
        super.onCreate();

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // Held for the whole service lifetime; onDestroy releases it.
        this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "camg:prf");
        this.wakeLock.acquire();
        Looper looper = Objects.requireNonNull(Looper.myLooper());
        this.dispatcher = ExecutorFactory.forLooper(looper);
        this.handler = new Handler(looper);

        this.deviceSource = new ServiceStopper(this, this, looper, 4);
        this.deviceSource.appStyle = "device";
        this.deviceSource.start();

        this.recorder = new TaggedHolder2(this, looper);
        recorderState().start();
        update();
    }

    @Override
    public final void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        this.deviceSource.stop();
        PermaRecorderState state = recorderState();
        if (state != null) {
            state.release();
        }
        this.wakeLock.release();
        super.onDestroy();
        this.notificationManager.cancel(getNotificationId());
    }
}
