/*
 * Foreground service that keeps re-opening ScreensaverActivity while the screen saver is active
 * and no client is bound to it. Start and stop requests arrive as intents built by
 * dispatchCommand. A start schedules a delayed DispatchRunnable on the service's own Handler.
 * onUnbind and launchSaver then check bindCount: when it is zero, launchSaver starts the activity,
 * wakes the screen and schedules a LaunchSaverTask. The counters and launchHistory are shown only
 * in the notification, as debug lines when the controller enables debug notifications.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import enstone.camg.app.R;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IllegalFormatFlagsException;
import java.util.IllformedLocaleException;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ScreenSaverService extends AppContext {
  /**
   * Number of currently bound clients; onBind and onRebind increment it and onUnbind decrements
   * it, and launchSaver starts the activity only when it is zero.
   */
  public AtomicInteger bindCount;
  /**
   * True between an accepted start request and a stop or destroy; launchSaver and onUnbind do
   * nothing while it is false.
   */
  public AtomicBoolean active;
  public Handler handler;
  public PowerManager powerManager;
  public TaggedHolder controller;

  public String channelId;

  /**
   * Most recent activity launches, newest first, capped at 12 entries by launchSaver.
   */
  public LinkedList<ProcessSnapshot> launchHistory;
  /**
   * Diagnostic counters shown in the debug notification lines; they are reset only in onCreate.
   */
  public long startActivityCount;
  public long serviceStartCount;
  public long serviceStopCount;
  public long createTime;

  @Override
  public final int getNotificationId() {
    // onDestroy cancels this same id, so the two must stay equal.
    return 500;
  }

  @Override
  public final Notification buildNotification() {
    // The first line is always the plain service text; any further lines are debug details, and
    // their presence switches the notification to inbox style.
    var lines = new ArrayList<String>();
    { // foreground notification
      lines.add(getString(R.string.kat_service_notif_text));
      {
        var configHolder = controller;
        var hold = ((ObjectWrapper) configHolder.first);
        hold.ensureJsonLoaded();
        if (configHolder.isDebugNotifsEnabled()) {
          if (createTime > 0) {
            var d = new Date(createTime);
            var fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            var s = fmt.format(d);
            lines.add("srv-create-date: " + s);
          }
          lines.add("srv-start-cnt " + serviceStartCount);
          lines.add("srv-stop-cnt " + serviceStopCount);
          lines.add("start-activity-cnt " + startActivityCount);
          // One line per recorded launch, newest first, with the process state captured at that
          // launch; a null process info is shown as killed.
          for (var processInfo : launchHistory) {
            var d = new Date(processInfo.timestamp);
            var fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            var s = fmt.format(d);
            var p = processInfo.processInfo;
            var y = (p == null ? "killed" : (p.importance != 100 ? "" : "none"));
            lines.add(StringFormatter.format("start-activity: ", s, " [", y, "]"));
          }
        }
      }
      NotificationBuilder builder;
      // With only the base text a plain content-text notification is used, because the inbox style
      // is only needed for several lines.
      if (lines.size() > 1) {
        InboxNotificationBuilder inbox = new InboxNotificationBuilder(this, channelId);
        inbox.setInboxLines(lines);
        builder = inbox;
      } else {
        builder = new NotificationBuilder(this, channelId);
        builder.setContentText(lines.get(0));
      }
      builder.setFlag(2, true);
      builder.notification.icon = R.drawable.ic_launcher_large;
      builder.color = ColorUtils.getColor(this, R.color.colorPrimary);
      builder.showWhen = false;
      builder.priority = Notification.PRIORITY_MAX;
      return builder.build();
    }
  }

  @Override
  public final void onStart(int startId, Intent intent) {
    // The boolean extra written by dispatchCommand selects between a start request and a stop
    // request.
    var create = intent.getBooleanExtra("", false);
    var data = intent.getBundleExtra("data");
    if (null != data) data.getString("reason");

    if (!create) {
      // stopSelfResult succeeds only if startId is the newest start id, so a stale stop request
      // leaves the service and its state untouched.
      if (stopSelfResult(startId)) {
        this.serviceStopCount += 1;
        this.updateNotification();
        // Dropping every pending message cancels both the delayed start and any scheduled
        // relaunch.
        handler.removeCallbacksAndMessages(null);
        active.set(false);
      }
    } else {
      this.serviceStartCount += 1;
      this.updateNotification();
      // A start that arrives while the delayed start is still pending is counted but schedules no
      // second one.
      if (!handler.hasMessages(MSG_START_SAVER)) {
        active.set(true);
        Message message;
        Object lun = new DispatchRunnable(23, this);
        Handler hndlr = handler;
        message = Message.obtain(hndlr, (Runnable) lun);
        message.what = MSG_START_SAVER;
        // The DispatchRunnable runs five seconds later on the service handler, tagged
        // MSG_START_SAVER so the hasMessages check above can find it.
        handler.sendMessageDelayed(message, 5 * 1000);
      }
    }
  }

  @Override
  public final void onCreate() {
    // The state is set up before super.onCreate() and before the handler exists, so onStart and
    // buildNotification never see these fields unset.
    this.bindCount = new AtomicInteger(0);
    this.active = new AtomicBoolean(false);
    this.channelId = getString(R.string.kat_service_notif_chan_id);
    {
      this.launchHistory = new LinkedList<>();
      this.startActivityCount = 0;
      this.serviceStartCount = 0;
      this.serviceStopCount = 0;
      this.createTime = System.currentTimeMillis();
    }
    {
      var xc = new ApiInfo(this);
      this.controller = new TaggedHolder(xc);
    }

    super.onCreate();
    {
      var l = Looper.myLooper();
      // Fails at once if the creating thread has no Looper, because every delayed message is
      // posted through this handler.
      Objects.requireNonNull(l);
      handler = new Handler(l);
    }
    this.powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
  }

  @Override
  public final void onDestroy() {
    handler.removeCallbacksAndMessages(null);
    active.set(false);
    super.onDestroy();

    // Removes the foreground notification posted under getNotificationId().
    notificationManager.cancel(500);
  }

  @Override
  public final IBinder onBind(Intent intent) {
    bindCount.getAndIncrement();
    return new ServiceBinder();
  }

  @Override
  public final void onRebind(Intent intent) {
    bindCount.getAndIncrement();
  }

  /**
   * Returning true asks the system to call onRebind, not onBind, for later bindings, which keeps
   * bindCount balanced; an unbind while active tries a relaunch after one second.
   */
  @Override
  public final boolean onUnbind(Intent intent) {
    bindCount.getAndDecrement();
    if (active.get()) {
      launchSaver(1000, false);
    }
    return true;
  }

  /**
   * Tripled when sections is true and then capped at 7000 ms; for example 1000 becomes 3000, and
   * 3000 would become 9000 and is cut to 7000.
   */
  public final void launchSaver(long delay, boolean sections) {
    if (sections) delay *= 3;
    delay = Math.min(delay, 7 * 1000);
    // The return happens after the delay is computed, so an inactive service or a relaunch already
    // pending makes the call a no-op.
    if (!active.get()) return;
    if (handler.hasMessages(MSG_LAUNCH_SAVER)) return;
    int count = this.bindCount.get();
    if (count == 0) {
      // With no client bound, a diagnostic is logged that shows whether the activity's process is
      // gone, not in the foreground, or present but unbound.
      if (!sections) {
        var procName = ProcessNameResolver.resolveProcessName(this);
        var run = ProcessUtils.findProcessInfo(this, procName);
        if (run == null) {
          RuntimeException err = new IllegalThreadStateException("screen saver ui killed");
          CameraLogger.logError("restart", err);
        } else if (run.importance != 100) {
          RuntimeException err = new IllformedLocaleException("screen saver ui backgrounded");
          CameraLogger.logError("restart", err);
        } else {
          RuntimeException err = new IllegalFormatFlagsException("screen saver not bound ??");
          CameraLogger.logError("", err);
        }
      }

      {
        var count2 = ScreensaverActivity.instanceCount;
        Intent intent = new Intent(this, ScreensaverActivity.class);
        // A service has no activity task of its own, so the activity must be started in a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        {
          var now = System.currentTimeMillis();
          var procName = ProcessNameResolver.resolveProcessName(this);
          var info = ProcessUtils.findProcessInfo(this, procName);
          var t = new ProcessSnapshot(now, info);
          // A snapshot of the process state is stored at each launch; once a 13th entry is added,
          // the oldest is dropped.
          launchHistory.addFirst(t);
          if (launchHistory.size() > 12) {
            launchHistory.removeLast();
          }
          this.startActivityCount += 1;
          this.updateNotification();
        }
        // acquiring a wake-up lock turns the screen on
        int flags = PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK;
        // Acquiring and releasing the wake lock at once is enough to wake the screen through
        // ACQUIRE_CAUSES_WAKEUP; the lock is not held.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(flags, "");
        wakeLock.acquire();
        wakeLock.release();
      }

      Message message;
      // The follow-up task is scheduled with the same capped delay and tagged MSG_LAUNCH_SAVER,
      // which blocks another launchSaver call until it runs.
      var lun = new LaunchSaverTask(this, delay, 2);
      message = Message.obtain(handler, lun);
      message.what = MSG_LAUNCH_SAVER;
      handler.sendMessageDelayed(message, delay);
    } else if (count > 1) {
      Error err = new IllegalAccessError("");
      CameraLogger.logError("cc", err);
    }
  }

  /**
   * Separate what codes let the start delay and the relaunch delay be checked for independently
   * with hasMessages.
   */
  private static final int MSG_START_SAVER = 6;
  private static final int MSG_LAUNCH_SAVER = 5;

  /**
   * Sends a start request only for a logged-in device-style install with the screen saver setting
   * on; otherwise it does nothing.
   */
  public static void startIfEnabled(Context context) {
    var appContext = context.getApplicationContext();
    var settings = ((BaseApplication) appContext).settingsStore;
    var hold = new ObjectWrapper(10, settings);
    var token = hold.getString("access_token", "");
    var userId = hold.getLong(0L, "user_id");
    var systemId = hold.getLong(0L, "system_id");
    // Logged in means a non-empty token and non-zero user and system ids; any one missing blocks
    // the start.
    var val = !token.isEmpty() && systemId != 0 && userId != 0;

    if (val && hold.getString("app_style", "").equals("device")) {
      if (hold.getBoolean("device_screen_saver_enabled", false)) {
        var bundle = new Bundle();
        bundle.putString("reason", "startIfEnabled");
        dispatchCommand(context, true, false, bundle);
      }
    }
  }

  /**
   * The setting is written first, so a later startIfEnabled sees the same value that this command
   * sends.
   */
  public static void setScreenSaverEnabled(
      Context context, boolean val, boolean sections, Bundle bundle) {

    var appContext = context.getApplicationContext();
    var settings = ((BaseApplication) appContext).settingsStore;
    {
      var hold = new TaggedHolder4(settings);
      hold.putBoolean("device_screen_saver_enabled", val);
      hold.enqueueOrRun(null, null);
    }

    dispatchCommand(context, val, sections, bundle);
  }

  /**
   * Both branches build the same intent; sections picks whether it goes through ActivityLauncher
   * or straight to startService.
   */
  public static void dispatchCommand(
      Context context, boolean val, boolean sections, Bundle bundle) {

    if (!sections) {
      Intent intent = new Intent();
      intent.putExtra("", val);
      intent.putExtra("data", bundle);
      intent.setClass(context, ScreenSaverService.class);
      ActivityLauncher.launch(context, intent);
    } else {
      Intent intent = new Intent();
      intent.putExtra("", val);
      intent.putExtra("data", bundle);
      intent.setClass(context, ScreenSaverService.class);
      context.startService(intent);
    }
  }
}
