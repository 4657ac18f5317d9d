/*
 * Runs the motion sensor as a service, with a notification that shows whether detection is active
 * or paused, why, and what the nearby scan needs. onCreate builds the settings, wake lock,
 * analytics, background worker, motion controller, scan manager and detector on the creating
 * thread's looper. onDestroy tears them down in reverse, cancels the notification and exits the
 * process. updateNotificationState rebuilds the text lines and buildNotification turns them into
 * the notification with action buttons. Start and stop requests arrive as intents whose boolean
 * extra "en" selects the path in onServiceCommand.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Pair;

import enstone.camg.app.R;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class smsf extends AppContext {
	public static final int DEFAULT_MODE = 0;

	public TaskExecutor dispatcher;
	public AppSettings settings;

	/**
	 * Rebuilt on each updateNotificationState pass; onCreate seeds one line so buildNotification
	 * never sees an empty list.
	 */
	public ArrayList notificationLines;
	public String channelId;

	public MotionCallback callback;
	public MotionController motionController;

	public ApiInfo serviceContext;
	public AccountInfo settingsWatcher;
	public TaggedWrapper controller;

	public PowerManager.WakeLock mWakeLock;
	public AlarmController analytics;
	public TaggedHolder2 statsTracker;
	public CloudSaveManager backgroundTask;

	/**
	 * Set once in onCreate and shown only in debug notifications.
	 */
	public long startTimeMillis;

	public long startCount;

	public long stopCount;

	/**
	 * These four flags are set only by updateNotificationState and decide which fix-it buttons
	 * buildNotification adds.
	 */
	public boolean bluetoothOff;

	public boolean locationOff;

	public boolean locationPermissionMissing;

	public boolean nearbyPermissionMissing;

	public ServiceStopper deviceSource;

	/**
	 * Bound to the onCreate looper; onDestroy clears every pending message on it.
	 */
	public Handler handler;

	public static void updateNotificationState(smsf self) {
		self.notificationLines.clear();
		int mode = self.motionController.scanManager.mode;
		long remaining = self.motionController.detector.remainingHoldMs();
		MotionDetector detector = self.motionController.detector;
		detector.isHolding();

		int reason = detector.displayMode;
		// While the detector is active, only codes 124 and 125 are valid: 124 becomes 57 (no
		// reason line) and 125 becomes 500 (camera settings reason); any other code throws
		// IllegalStateException.
		if (detector.active) {
			// map raw hold codes to the reasons shown below
			if (reason == 124) {
				reason = 57;
			} else if (reason == 125) {
				reason = 500;
			} else {
				throw new IllegalStateException();
			}
		}

		// Zero means active, positive means paused for that many milliseconds, and negative means
		// paused with no end time; every branch adds a line, so the list is never empty.
		if (remaining == 0) {
			String statusLine = self.getString(R.string.motion_service_notif_active);
			self.notificationLines.add(statusLine);
		} else {
			if (remaining > 0) {
				// For example, 90000 ms left at 12:00:00 shows 12:01:30 in 24-hour US format.
				long pauseUntilMs = System.currentTimeMillis() + remaining;
				@SuppressLint("SimpleDateFormat") SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss", Locale.US);
				String statusLine = self.getString(R.string.motion_service_notif_paused_until, f.format(new Date(pauseUntilMs)));
				self.notificationLines.add(statusLine);
			} else {
				String statusLine = self.getString(R.string.motion_service_notif_paused);
				self.notificationLines.add(statusLine);
			}
			String reasonString = null;
			// Only 500, 59 and 56 add a reason line; 57 and unknown codes add none.
			if (reason == 500) {
				reasonString = self.getString(R.string.motion_service_notif_paused_reason_camera_settings_changed);
			} else if (reason == 59) {
				reasonString = self.getString(R.string.motion_service_notif_paused_reason_device_not_locked);
			} else if (reason == 56) {
				reasonString = self.getString(R.string.motion_service_notif_paused_reason_nearby_remote);
			}
			if (reasonString != null) {
				String statusLine = self.getString(R.string.motion_service_notif_paused_reason, reasonString);
				self.notificationLines.add(statusLine);
			}
		}
		// Reset on every pass, so a cleared error also removes its button on the next build.
		self.locationPermissionMissing = false;
		self.nearbyPermissionMissing = false;
		self.bluetoothOff = false;
		self.locationOff = false;
		// Settings are refreshed before reading, so a changed pause-when-nearby choice shows up on
		// this pass.
		AppSettings nearbySettings = (AppSettings) self.motionController.publisher.settings;
		((ObjectWrapper) nearbySettings.first).refresh();
		if (((ObjectWrapper) nearbySettings.first).getBoolean("motion_sensor_pause_when_nearby", false)) {
			String statusPrefix = mode != 0 ? self.getString(R.string.motion_service_notif_nearby_error) : self.getString(R.string.motion_service_notif_nearby_active);
			self.notificationLines.add(statusPrefix);
			String reasonString = null;
			// Mode 0 shows the active line; 3 gives a reason but sets no flag, and an unknown
			// nonzero mode shows the error header with no reason.
			if (mode != 0) {
				if (mode == 2) {
					self.bluetoothOff = true;
					reasonString = self.getString(R.string.motion_service_notif_nearby_error_bluetooth_off);
				} else if (mode == 1) {
					self.locationOff = true;
					reasonString = self.getString(R.string.motion_service_notif_nearby_error_location_off);
				} else if (mode == 4) {
					self.locationPermissionMissing = true;
					reasonString = self.getString(R.string.motion_service_notif_nearby_error_location_permission_missing);
				} else if (mode == 5) {
					self.nearbyPermissionMissing = true;
					reasonString = self.getString(R.string.motion_service_notif_nearby_error_nearby_permission_missing);
				} else if (mode == 3) {
					reasonString = self.getString(R.string.motion_service_notif_nearby_error_not_supported);
				}
			}
			if (reasonString != null) {
				String statusLine = self.getString(R.string.motion_service_notif_nearby_error_reason, reasonString);
				self.notificationLines.add(statusLine);
			}
		}
		
		self.updateNotification();

		// Posts a delayed task five seconds out on handler.
		self.handler.postDelayed(new IndexedRunnable(25, self), 5 * 1000);
	}

	/**
	 * With systemSupervisor the intent goes straight to startService; otherwise enabling goes
	 * through ServiceLauncher with a popup message, icon and colour, and disabling hands the
	 * intent to ActivityLauncher.
	 */
	public static void setEnabled(Context context, boolean enabled, boolean systemSupervisor) {
		if (systemSupervisor) {
			Intent intent = new Intent();
			intent.putExtra("en", enabled);
			intent.setClass(context, smsf.class);
			context.startService(intent);
		} else {
			if (enabled) {
				String text = context.getString(R.string.app_motion_sensor_started_popup);
				int icon = R.drawable.ic_baseline_auto_awesome_motion_24_white;
				int bgColor = ColorUtils.getColor(context, R.color.colorGreyOut);
				ServiceStarterParams params = new ServiceStarterParams(text, icon, bgColor);
				Bundle bundle = new Bundle();
				bundle.putBoolean("en", enabled);
				ServiceLauncher.start(context, smsf.class, bundle, params);
			} else {
				Intent intent = new Intent();
				intent.putExtra("en", enabled);
				intent.setClass(context, smsf.class);
				ActivityLauncher.launch(context, intent);
			}
		}
	}

	/**
	 * Only enables, never disables: it needs a non-empty access_token, nonzero user_id and
	 * system_id, app_style "device" and motion_sensor_enabled true. For example, user_id 0 does
	 * nothing.
	 */
	public static void startIfEnabled(Context context, boolean systemSupervisor) {
		AppSettings store = ((BaseApplication) context.getApplicationContext()).settingsStore;
		ObjectWrapper prefs = new ObjectWrapper(10, store);
		String accessToken = prefs.getString("access_token", "");
		// getLong takes the default first and the key second.
		long userId = prefs.getLong(0L, "user_id");
		long systemId = prefs.getLong(0L, "system_id");
		boolean hasSession = !accessToken.isEmpty() && systemId != 0L && userId != 0L;
		if (hasSession) {
			if (prefs.getString("app_style", "").equals("device") && prefs.getBoolean("motion_sensor_enabled", false)) {
				setEnabled(context, true, systemSupervisor);
			}
		}
	}

	@Override
	public final int getNotificationId() {
		// onDestroy cancels this same id.
		return 200;
	}

	@Override
	public final Notification buildNotification() {
		// Works on a copy so the debug lines never leak into notificationLines.
		ArrayList lines = new ArrayList(notificationLines);
		AppSettings settings = this.settings;
		((ObjectWrapper) settings.first).refresh();
		if (settings.isDebugNotifsEnabled()) {
			if (startTimeMillis > 0) {
				Date date = new Date(startTimeMillis);
				@SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
				lines.add(String.format(Locale.ENGLISH, "srv-create-date: %s", sdf.format(date)));
			}
			lines.add(String.format(Locale.ENGLISH, "srv-start-cnt %d", startCount));
			lines.add(String.format(Locale.ENGLISH, "srv-stop-cnt %d", stopCount));
		}
		NotificationBuilder builder;
		// Two or more lines use the inbox style; exactly one becomes the content text.
		if (lines.size() > 1) {
			InboxNotificationBuilder inboxStyle = new InboxNotificationBuilder(this, channelId);
			inboxStyle.setLines(lines);
			builder = inboxStyle;
		} else {
			NotificationBuilder stdStyle = new NotificationBuilder(this, channelId);
			stdStyle.setContentText((CharSequence) lines.get(0));
			builder = stdStyle;
		}
		builder.setFlag(2, true);
		builder.notification.icon = R.drawable.ic_launcher_large;
		builder.color = ColorUtils.getColor(this, R.color.colorPrimary);
		builder.showWhen = false;
		builder.visibility = 1;
		// FLAG_IMMUTABLE exists only from API 23; FLAG_UPDATE_CURRENT replaces the extras of an
		// existing matching PendingIntent.
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}

		{
			Intent launchIntent = IntentBuilder.make(this, "motionSensor");
			// Each action uses its own request code (201, 5 to 9), so the PendingIntents stay
			// distinct.
			PendingIntent pi = PendingIntent.getActivity(this, 201, launchIntent, flags);
			builder.addAction(-1, getString(R.string.motion_service_notif_settings), pi);
		}
		{
			if (bluetoothOff) {
				Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				PendingIntent pi = PendingIntent.getActivity(this, 5, intent, flags);
				builder.addAction(-1, getString(R.string.motion_service_notif_turn_bluetooth_on), pi);
			}
		}
		{
			if (locationOff) {
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				PendingIntent pi = PendingIntent.getActivity(this, 6, intent, flags);
				builder.addAction(-1, getString(R.string.motion_service_notif_turn_location_on), pi);
			}
		}
		{
			if (locationPermissionMissing) {
				List<String> list = PermissionChecker.locationPermissions();
				PendingIntent pi = PendingIntent.getActivity(this, 7, apr.createPermissionIntent(this, list.toArray(new String[0])), flags);
				builder.addAction(-1, getString(R.string.motion_service_notif_grant_location_permission), pi);
			}
		}
		{
			if (nearbyPermissionMissing) {
				List<String> list = PermissionChecker.nearbyPermissions();
				PendingIntent pi = PendingIntent.getActivity(this, 8, apr.createPermissionIntent(this, list.toArray(new String[0])), flags);
				builder.addAction(-1, getString(R.string.motion_service_notif_grant_nearby_permission), pi);
			}
		}
		{
			// Unlike the other buttons, the camera check runs live on each build rather than from
			// a flag.
			if (PermissionChecker.needsCameraPermission(this)) {
				List<String> list = PermissionChecker.cameraPermissions();
				PendingIntent pi = PendingIntent.getActivity(this, 9, apr.createPermissionIntent(this, list.toArray(new String[0])), flags);
				builder.addAction(-1, getString(R.string.motion_service_notif_grant_camera_permission), pi);
			}
		}
		return builder.build();
	}

	@Override
	public final void onServiceCommand(int startId, Intent intent) {
		// A missing extra reads as false, so a plain intent is taken as a stop request.
		boolean en = intent.getBooleanExtra("en", false);
		if (en) {
			startCount++;
			updateNotification();
		} else {
			// stopSelfResult fails when a newer start id has arrived, so stopCount counts only
			// stops that took effect.
			if (stopSelfResult(startId)) {
				stopCount++;
				updateNotification();
			}
		}
	}

	@Override
	public final IBinder onBind(Intent intent) {
		// Clients talk to the service through the publisher's Messenger.
		return ((Messenger) motionController.publisher.messenger).getBinder();
	}

	@Override
	public final void onCreate() {
		// Notification state is set before super.onCreate so a notification can be built from the
		// start.
		notificationLines = new ArrayList();
		String statusLine = getString(R.string.motion_service_notif_starting);
		notificationLines.add(statusLine);
		channelId = getString(R.string.motion_service_notif_chan_id);
		
		bluetoothOff = false;
		locationOff = false;
		locationPermissionMissing = false;
		nearbyPermissionMissing = false;
		
		startCount = 0;
		stopCount = 0;

		startTimeMillis = System.currentTimeMillis();

		serviceContext = new ApiInfo(this);
		settings = new AppSettings(serviceContext);
		controller = new TaggedWrapper(serviceContext);
		super.onCreate();

		settingsWatcher = AccountInfo.create(settings);
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// Held for the whole service lifetime and released in onDestroy.
		mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "camg:msf");
		mWakeLock.acquire();
		// requireNonNull throws if onCreate runs on a thread without a looper.
		dispatcher = ExecutorFactory.forLooper(Objects.requireNonNull(Looper.myLooper()));

		handler = new Handler(Objects.requireNonNull(Looper.myLooper()));

		deviceSource = new ServiceStopper(this, this, Looper.myLooper(), 1);
		deviceSource.token = "device";
		deviceSource.register();

		analytics = new AlarmController(this, 1);
		analytics.open();
		// Paired with the stopped event that onDestroy logs.
		analytics.submit(new LogRecord(0, getString(R.string.events_motion_sensor_service_started), "motionSensor"), null, dispatcher);

		backgroundTask = new CloudSaveManager(this, settingsWatcher, new ViewModelProviderFactory(WorkerTypes.all(), Arrays.asList(new String[] {"recordings", "motion"}), new ServiceTask(this, 0), 9, false));

		backgroundTask.startWorker();

		statsTracker = new TaggedHolder2(this, Objects.requireNonNull(Looper.myLooper()), "ms");
		statsTracker.flushQueue();

		// A missing user_id passes 0.
		motionController = new MotionController(this, Looper.myLooper(), ((ObjectWrapper) settings.first).getLong(0L, "user_id"));

		callback = new MotionCallback(this);
		// Callbacks run on dispatcher; onDestroy removes this entry.
		motionController.callbacks.put(callback, dispatcher);

		motionController.monitor.start();
		BleScanManager scanManager = motionController.scanManager;
		scanManager.listeners.put(motionController.scanListener, motionController.executor);
		// The guard keeps the receiver from being registered twice; onDestroy unregisters under
		// the same flag.
		if (!scanManager.receiverRegistered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
			ColorUtils.registerReceiver(scanManager.context, scanManager.receiver, filter, scanManager.handler);
			scanManager.receiverRegistered = true;
		}
		scanManager.handleEvent(0);
		StatusBroadcaster publisher = motionController.publisher;
		MotionDetector detector = motionController.detector;
		detector.listeners.put(motionController.detectorListener, motionController.executor);
		detector.lockWatcher.start();
		detector.sampler.start();
		detector.executor.start();
		detector.videoSink.start();
		detector.camera.start();
		detector.renderer.start(new InfoHandler(12, detector));
		detector.eventLog.eventLog.start();
		detector.eventLog.indexer.start();
		long elapsedRealtime = SystemClock.elapsedRealtime();
		TaggedHolder detectorSettings = detector.storage;
		((ObjectWrapper) detectorSettings.first).refresh();
		// defaults to 1 GiB
		long maxLocalBytes = ((ObjectWrapper) detectorSettings.first).getLong(1073741824L, "motion_sensor_local_max_byte_size");
		// The detector works with the stored settings (CHANGE_SETTINGS stores them), or with the
		// defaults that REGISTER_CLIENT reports.
		ObjectWrapper stored = (ObjectWrapper) detectorSettings.first;
		// Each value falls back to a default when unset; durations are in nanoseconds, so
		// 300000000 is 0.3 s, 5000000000 is 5 s and 2000000000 is 2 s.
		detector.maxThreshold = stored.getInt(200, "motion_sensor_recording_quality");
		// Each FPS pair fills two detector fields, first then second.
		Pair<Integer, Integer> fps = detectorSettings.getMotionSensorRecordingFps();
		detector.minFrameSkip = fps.first;
		detector.sampleStep = fps.second;
		detector.cooldownNs = stored.getLong(300000000L, "motion_sensor_recording_before_motion_duration_ns");
		detector.graceNs = stored.getLong(5000000000L, "motion_sensor_recording_after_motion_duration_ns");
		fps = detectorSettings.getMotionSensorAnalysisFps();
		detector.minFrames = fps.first;
		detector.maxFrames = fps.second;
		detector.framesPerClip = stored.getInt(4, "motion_sensor_analysis_frame_changed_needed_count");
		detector.maxGapNs = stored.getLong(2000000000L, "motion_sensor_analysis_frame_changed_needed_time_interval_ns");
		detector.motionThreshold = stored.getLong(5000000L, "motion_sensor_analysis_motion_area_min_size_ppb");
		ConsumerDispatcher2 onStorageReady = new ConsumerDispatcher2(7, detector);
		// maxLocalBytes caps local storage, and onStorageReady is the callback for this task.
		detector.eventLog.submit(true, new StorageTask(detector.eventLog, onStorageReady, maxLocalBytes, 1));
		boolean holding = detector.isHolding();
		long remaining = detector.remainingHoldMs();
		// Two publishes send the hold state with reason 57, then the same state plus the scan
		// mode.
		publisher.holding = holding;
		publisher.reason = 57;
		publisher.remainingMs = remaining;
		publisher.publish(publisher.buildState(false));
		publisher.scanMode = scanManager.mode;
		publisher.publish(publisher.buildState(false));

		motionController.update();
	}

	@Override
	public final void onDestroy() {
		long ms = SystemClock.elapsedRealtime();
		analytics.submit(new LogRecord(0, getString(R.string.events_motion_sensor_service_stopped), "motionSensor"), null, dispatcher);
		// The manager task is queued before quitSafely, which still delivers messages already due
		// before the looper stops.
		backgroundTask.executor.execute(new ManagerTask(backgroundTask, 0));
		HandlerThread workerThread = backgroundTask.thread;
		workerThread.quitSafely();
		ExecutorFactory.awaitQuit(workerThread);
		statsTracker.flushRetryQueue();

		analytics.close();
		deviceSource.unregister();

		motionController.handler.removeCallbacksAndMessages(motionController.callbackToken);
		MotionDetector detector = motionController.detector;
		// Components stop in the reverse of their start order in onCreate.
		detector.eventLog.stopped = true;
		detector.eventLog.indexer.stop();
		detector.eventLog.eventLog.stop();
		detector.renderer.stop();
		// The renderer is released before eglBase, and both fields are nulled.
		detector.renderer.release();
		detector.renderer = null;
		detector.eglBase.release();
		detector.eglBase = null;
		detector.reset(true);
		// The listener is cleared before the camera stops, so stop-time events reach no listener.
		detector.camera.setListener(null);
		detector.camera.stop();
		detector.videoSink.stop();
		detector.executor.stop();
		detector.sampler.stop();
		detector.lockWatcher.stop();
		detector.listeners.remove(motionController.detectorListener);
		BleScanManager scanManager = motionController.scanManager;
		if (scanManager.receiverRegistered) {
			scanManager.context.unregisterReceiver(scanManager.receiver);
			scanManager.receiverRegistered = false;
		}
		scanManager.handleEvent(13);
		scanManager.listeners.remove(motionController.scanListener);
		motionController.monitor.stop();

		motionController.callbacks.remove(callback);
		mWakeLock.release();
		
		// Passing null drops every pending message, including the delayed status task.
		handler.removeCallbacksAndMessages(null);

		super.onDestroy();

		ms = SystemClock.elapsedRealtime();

		// The notification is cancelled before System.exit(0) ends the whole process.
		notificationManager.cancel(getNotificationId());
		System.exit(0);
	}
}
