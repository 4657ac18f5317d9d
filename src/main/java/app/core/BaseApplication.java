/*
 * Sets up process-wide services once, when the application process starts. The final onCreate
 * first builds a settings store whose loading runs on its own HandlerThread, then starts a second
 * HandlerThread for the ConstraintSolver task. Next it makes sure an AppRegistry default instance
 * exists, which must happen before the CrashReporter is fetched from that registry and given the
 * device id, the installer package and a flag value. On API 26 and above it syncs notification
 * channels to CHANNELS. Ads, WebRTC, OpenCV and exit-reason reads each run only when their
 * FeatureFlags check passes.
 */
package app.core;

import android.app.Application;
import android.app.ApplicationExitInfo;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.MobileAds;

import enstone.camg.app.R;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.opencv.android.OpenCVLoader;
import org.webrtc.PeerConnectionFactory;

/**
 * Abstract, and onCreate is final, so subclasses inherit this startup sequence but cannot replace
 * it.
 */
public abstract class BaseApplication extends Application implements AppComponent {
  /**
   * Filled once by the static initializer; serves both as the list of channels to create and as
   * the keep-list when deleting channels, and stays empty below API 26.
   */
  public static final ArrayListImpl CHANNELS;

  static {
    ArrayListImpl configs = new ArrayListImpl();
    if (Build.VERSION.SDK_INT >= 26) {
      configs.add(new NotificationChannelConfig(true,
          R.string.app_notifier_chan_id,
          R.string.app_notifier_chan_name,
          R.string.app_notifier_chan_desc,
          NotificationManager.IMPORTANCE_DEFAULT));
      configs.add(
          new NotificationChannelConfig(true, R.string.motion_notifier_chan_id,
              R.string.motion_notifier_chan_name,
              R.string.motion_notifier_chan_desc,
              NotificationManager.IMPORTANCE_DEFAULT));
      configs.add(
          new NotificationChannelConfig(false, R.string.webrtc_service_notif_chan_id,
              R.string.webrtc_service_notif_chan_name,
              R.string.webrtc_service_notif_chan_desc,
              NotificationManager.IMPORTANCE_LOW));
      configs.add(
          new NotificationChannelConfig(false, R.string.motion_service_notif_chan_id,
              R.string.motion_service_notif_chan_name,
              R.string.motion_service_notif_chan_desc,
              NotificationManager.IMPORTANCE_LOW));
      configs.add(
          new NotificationChannelConfig(false, R.string.recorder_service_notif_chan_id,
              R.string.recorder_service_notif_chan_name,
              R.string.recorder_service_notif_chan_desc,
              NotificationManager.IMPORTANCE_LOW));
      configs.add(
          new NotificationChannelConfig(false, R.string.nearby_broadcaster_service_notif_chan_id,
              R.string.nearby_broadcaster_service_notif_chan_name,
              R.string.nearby_broadcaster_service_notif_chan_desc,
              NotificationManager.IMPORTANCE_LOW));
      configs.add(
          new NotificationChannelConfig(false, R.string.kat_service_notif_chan_id,
              R.string.kat_service_notif_chan_name,
              R.string.kat_service_notif_chan_desc,
              NotificationManager.IMPORTANCE_LOW));
    }
    CHANNELS = configs;
  }

  /**
   * Assigned in onCreate, so it is null for any code that runs before that.
   */
  public ConstraintSolver restrictionManager;
  public AppSettings settingsStore;

  @Override
  public final void onCreate() {
    super.onCreate();

    AppSettings persistantSettings = new AppSettings();

    // Set up the loader of persistant settings.
    persistantSettings.context = this;
    persistantSettings.storage = new FileStorage(this);
    persistantSettings.monitor = new Object();
    persistantSettings.receiver = new EventReceiver(3, persistantSettings);
    persistantSettings.pending = new LinkedList<>();
    persistantSettings.thread = new HandlerThread("PersistantSettingsAsync");
    persistantSettings.token = AppUtils.generateToken(16);
    settingsStore = persistantSettings;

    // Start the background thread used for asynchronous settings work.
    HandlerThread thread = (HandlerThread) persistantSettings.thread;
    // The thread must be started before getLooper; on a started HandlerThread, getLooper waits
    // until the looper exists rather than returning null.
    thread.start();

    // Create a Handler using the thread's Looper.
    persistantSettings.looper = thread.getLooper();
    Looper looper = (Looper) persistantSettings.looper;
    persistantSettings.handler = new Handler(looper);
    Handler handler = (Handler) persistantSettings.handler;
    // The load is only posted, so onCreate returns without waiting, and settingsStore can be
    // reached before SettingsLoader has run.
    handler.post(new SettingsLoader(persistantSettings, 0));

    // Initialise the Unused App Restriction manager.
    ConstraintSolver unusedAppRestrictionManager = new ConstraintSolver();
    unusedAppRestrictionManager.layout = this;
    unusedAppRestrictionManager.metrics = new Object();
    unusedAppRestrictionManager.lock = new ReentrantLock();
    this.restrictionManager = unusedAppRestrictionManager;

    // Run the manager's work on its own background thread.
    ConstraintSolver restrManager = unusedAppRestrictionManager;
    restrManager.groups = new HandlerThread("UnusedAppRestrictionManager");
    HandlerThread handlerThread = (HandlerThread) restrManager.groups;
    handlerThread.start();
    restrManager.measuredLayout = ExecutorFactory.forLooper(
        ((HandlerThread) restrManager.groups).getLooper());
    restrManager.workList = new Handler(((HandlerThread) restrManager.groups).getLooper());
    SolverTask layoutTask = new SolverTask(restrManager, 0);
    ((TaskExecutor) restrManager.measuredLayout).execute(layoutTask);

    // The result is discarded here; the same call later supplies the "pr" crash key.
    FeatureFlags.get();

    // Holding AppRegistry.lock makes the check and the initialisation one step; if AppOptions.load
    // returns null, nothing is registered.
    Object obj = AppRegistry.lock;
    synchronized (obj) {
      if (AppRegistry.instances.containsKey("[DEFAULT]")) {
        AppRegistry.getInstance();
      } else {
        AppOptions options = AppOptions.load(this);
        if (options != null) {
          AppRegistry.initialize(this, options);
        }
      }
    }

    CrashReporter reporter = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
    if (reporter == null) {
      // Startup stops here with an exception, instead of failing later when the reporter is first
      // used.
      throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    String deviceId = Settings.Secure.getString(this.getContentResolver(), "android_id");
    CrashReportCore core = reporter.core;
    TaskRunner runner = core.workers.runner;
    // The device id read from Settings.Secure is handed to the reporter core's worker runner, not
    // applied on the main thread.
    runner.submit(new DispatchTask3(core, 20, deviceId));

    String installerPackage = AppUtils.getInstallerPackage(this);
    // A missing installer package is stored as the literal text "null", so the key is always set.
    reporter.setKey("inst", installerPackage == null ? "null" : installerPackage);
    reporter.setKey("pr", FeatureFlags.get());

    if (Build.VERSION.SDK_INT >= 26) {
      NotificationManager notificationManager = (NotificationManager) getSystemService(
          NOTIFICATION_SERVICE);
      if (notificationManager != null) {
        // Resource ids are resolved to strings at runtime; re-creating an existing channel id
        // updates its name and description but keeps the importance the user may have changed.
        for (NotificationChannelConfig info : (Iterable<NotificationChannelConfig>) CHANNELS) {
          ChannelLogger.prepare();
          String id = getString(info.idRes);
          String name = getString(info.nameRes);
          int importance = info.importance;

          final NotificationChannel channel = ChannelFactory.create(importance, id, name);
          channel.setShowBadge(info.showBadge);
          channel.setDescription(getString(info.descriptionRes));

          notificationManager.createNotificationChannel(channel);
        }

        // Delete every existing channel that is not in CHANNELS.
        channels:
        for (NotificationChannel channel1 : notificationManager.getNotificationChannels()) {
          // The labelled continue skips to the next existing channel as soon as its id matches one
          // of the seven configured ids.
          for (NotificationChannelConfig chan : (Iterable<NotificationChannelConfig>) CHANNELS) {
            String channelId = getString(chan.idRes);
            if (channel1.getId().equals(channelId)) {
              continue channels;
            }
          }
          // Only channels that matched no configured id get here, for example a channel whose id
          // no longer appears in CHANNELS.
          notificationManager.deleteNotificationChannel(channel1.getId());
        }
      }
    }

    if (FeatureFlags.isEnabled(new String[]{"ui"})) {
      MobileAds.initialize(this, new AdsCallback());
      Object adsState = AdsInit.state;
    }

    // PeerConnectionFactory globals must be initialised before any factory is built, and the
    // internal tracer is turned on here.
    if (FeatureFlags.isEnabled(new String[]{"ui", "p2p", "cp", "ms"})) {
      // Initialize PeerConnectionFactory globals.
      PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions
          .builder(this)
          .setEnableInternalTracer(true)
          .createInitializationOptions());
    }
    if (FeatureFlags.isEnabled(new String[]{"ui"})) {
      WebRtcInit.init(this);
    }

    // Loads the OpenCV native library from the app package rather than depending on a separately
    // installed manager.
    if (FeatureFlags.isEnabled(new String[]{"ms"})) {
      // Load the OpenCV native library.
      OpenCVLoader.initDebug();
    }

    // ApplicationExitInfo exists only from API 30, hence the SDK check alongside the flag.
    if (FeatureFlags.isEnabled(new String[]{"lsui"}) && Build.VERSION.SDK_INT >= 30) {
      List<ApplicationExitInfo> reasons =
          (List<ApplicationExitInfo>) AppUtils.getRunningProcesses(this);
      for (ApplicationExitInfo exitInfo : reasons) {
        ExitReasons.readProcessName(exitInfo);
        ExitReasons.readPid(exitInfo);
        ExitReasons.readReason(exitInfo);
        ExitReasons.readImportance(exitInfo);
        ExitReasons.readStatus(exitInfo);
        ExitReasons.readTimestamp(exitInfo);
        ExitReasons.readDescription(exitInfo);
        byte[] processStateSummary = exitInfo.getProcessStateSummary();
        // The summary is null when the process never set one, so those entries are skipped before
        // decoding as UTF-8.
        if (processStateSummary == null) continue;
        Charset defaultCharset = StandardCharsets.UTF_8;
        new String(processStateSummary, defaultCharset);
      }
    }
  }
}
