/*
 * Android service that keeps an ongoing notification up while a Bluetooth helper runs, and reports
 * status to clients bound through a Messenger. Static helpers start or stop it with an "en" extra,
 * and autoStartBroadcaster does so only when stored settings allow it. onCreate sets the
 * notification state, creates the helper, registers the service callback and the Bluetooth state
 * receiver, pushes a first status bundle and starts the notifier and event reporter; onDestroy
 * undoes these registrations. handleStartCommand either stops the service or counts a start, then
 * rebuilds the notification through buildNotification, which reads statusLines, the counters and
 * the Bluetooth and permission flags.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import enstone.camg.app.R;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * A service that broadcasts events to nearby devices.
 */
public class NearbyBroadcasterService extends AppContext {
    public static final int FLAG_NONE = 0;

    /**
     * Helper created in onCreate; its messageHandler, bluetoothMonitor, stateListener,
     * listenerExecutor and callbacks map are all reached through it in onCreate, onDestroy and
     * onBind.
     */
    public FolderLookupCallback serviceHelper;
    public ServiceCallback serviceCallback;
    public TaskExecutor executor;
    public Handler mainHandler;
    /**
     * Base text lines of the notification; onCreate seeds it with the starting message, and
     * buildNotification works on a copy, so debug lines never end up here.
     */
    public ArrayList statusLines;
    /**
     * Its store is refreshed before each debug-notification check in buildNotification.
     */
    public TaggedHolder statsTracker;

    /**
     * Started in onCreate with app style "remote" and stopped first thing in onDestroy.
     */
    public ServiceStopper notifier;
    /**
     * Receives one LogRecord when the service starts and another when it stops, each submitted on
     * executor.
     */
    public AlarmController eventReporter;

    public String channelId;
    /**
     * When true, buildNotification adds a turn-Bluetooth-on action.
     */
    public boolean bluetoothDisabled;
    /**
     * When true, buildNotification adds an action asking for the missing nearby permissions.
     */
    public boolean nearbyPermissionMissing;
    /**
     * startCount counts enabling start commands and stopCount counts stops that stopSelfResult
     * confirmed; both are shown only in the debug notification lines.
     */
    public long startCount;
    public long stopCount;
    /**
     * Creation time in milliseconds, printed as a date in the debug lines when greater than zero.
     */
    public long createdTimeMillis;

    // Server side of the broadcaster's client protocol (CameraMessageHandler kind 6).
    /** Settings editor; its target is the editor and dispatch() stores the changes. */
    public Object controller;
    /** Registered clients ({@link NearbyClient}). */
    public final java.util.LinkedList<NearbyClient> clients = new java.util.LinkedList<>();
    /** Last BLE error code reported to the clients. */
    public int bleError;
    /** Stored settings read for a new client (a TaggedHolder over the settings store). */
    public Object settings;

    /** Sends a bundle to one client. A RemoteException is logged and not rethrown. */
    public static void sendBundle(Bundle bundle, Messenger messenger) {
        // The Message comes from the shared pool and carries the bundle as its data.
        android.os.Message message = android.os.Message.obtain();
        message.setData(bundle);
        try {
            messenger.send(message);
        } catch (android.os.RemoteException e) {
            CameraLogger.log("re", e);
        }
    }

    /** Sends a bundle to every registered client; a client that cannot be reached is dropped. */
    public void broadcastBundle(Bundle bundle) {
        // Walks from the end so that removing client i does not shift the clients still to be
        // visited; walking forward would skip the client after each removed one.
        for (int i = clients.size() - 1; i >= 0; i--) {
            android.os.Message message = android.os.Message.obtain();
            message.setData(bundle);
            try {
                clients.get(i).messenger.send(message);
            } catch (android.os.RemoteException e) {
                CameraLogger.log("re", e);
                // A client whose send failed is dropped, so later broadcasts do not try it again.
                clients.remove(i);
            }
        }
    }

    /**
     * The "en" extra decides in handleStartCommand whether the service counts a start or stops
     * itself. With backgroundOk true the intent goes straight to startService; otherwise
     * ServiceStarter.start sends it.
     */
    public static void startBroadcaster(Context c, boolean enable, boolean backgroundOk) {
        final Intent s = new Intent();
        s.putExtra("en", enable);
        s.setClass(c, NearbyBroadcasterService.class);
        if (backgroundOk) {
            c.startService(s);
        } else {
            ServiceStarter.start(c, s);
        }
    }

    /** Starts ({@code running} true) or stops the service. Same as {@link #startBroadcaster}. */
    public static void setRunning(Context c, boolean running, boolean backgroundOk) {
        startBroadcaster(c, running, backgroundOk);
    }

    /**
     * Starts the service if the user is logged in, the app runs in the remote style and the
     * nearby broadcaster is enabled in the settings.
     *
     * @param c the current context.
     * @param backgroundOk true to call {@link Context#startService(Intent)} directly,
     *                     false otherwise.
     */
    public static void autoStartBroadcaster(Context c, boolean backgroundOk) {
        final AppSettings settings = ((BaseApplication) c.getApplicationContext()).settingsStore;
        final ObjectWrapper props = new ObjectWrapper(10, settings);

        final String token = props.getString("access_token", "");
        final long userId = props.getLong(0L, "user_id");
        final long systemId = props.getLong(0L, "system_id");

        // All three must be set: for example a token "abc" with user_id 5 but system_id 0 counts
        // as logged out, and nothing starts.
        final boolean loggedIn = !token.isEmpty() && systemId != 0L && userId != 0L;

        // Only the "remote" app style starts the broadcaster, and only when its settings flag is
        // true; this method never sends a stop.
        if (loggedIn && props.getString("app_style", "").equals("remote")) {
            final boolean enable = props.getBoolean("nearby_broadcaster_service_enabled", false);
            if (enable) {
                startBroadcaster(c, true, backgroundOk);
            }
        }
    }

    /**
     * channelId, statusLines, the flags, the counters and statsTracker are all assigned before
     * super.onCreate() runs.
     */
    @Override
    public final void onCreate() {
        channelId = getString(R.string.nearby_broadcaster_service_notif_chan_id);
        statusLines = new ArrayList();
        statusLines.add(getString(R.string.nearby_broadcaster_service_notif_starting));
        bluetoothDisabled = false;
        nearbyPermissionMissing = false;
        startCount = 0L;
        stopCount = 0L;
        createdTimeMillis = System.currentTimeMillis();
        statsTracker = new TaggedHolder(new ApiInfo(this));
        super.onCreate();

        executor = DialogUtils.createExecutor();
        final Looper looper = Looper.myLooper();
        // Fails fast if onCreate runs on a thread without a looper, since mainHandler and the
        // helper are bound to this looper.
        Objects.requireNonNull(looper);
        mainHandler = new Handler(looper);

        serviceHelper = new FolderLookupCallback(this, Looper.myLooper());
        serviceCallback = new ServiceCallback(this);
        ((HashMap) serviceHelper.callbacks).put(serviceCallback, executor);

        // Listen for Bluetooth state changes and report the current state
        final MessengerHandler messageHandler = (MessengerHandler) serviceHelper.messageHandler;
        final BleAdvertiser monitor = (BleAdvertiser) serviceHelper.bluetoothMonitor;
        // The helper's state listener is registered with the monitor here and removed in
        // onDestroy.
        monitor.listeners.put((BluetoothStateListener) serviceHelper.stateListener,
                (TaskExecutor) serviceHelper.listenerExecutor);
        // receiverRegistered keeps the Bluetooth state receiver from being registered twice;
        // onDestroy checks the same flag before unregistering.
        if (!monitor.receiverRegistered) {
            final IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            ColorUtils.registerReceiver(monitor.context, monitor.timeoutReceiver, filter,
                    monitor.handler);
            monitor.receiverRegistered = true;
        }
        // After setState(0), the monitor's status is sent to clients as bleError and also kept as
        // lastStatus in the message handler.
        monitor.setState(0);
        final int bleError = monitor.status;
        final Bundle bundle = new Bundle();
        bundle.putString("action", "CAMG|NEARBY_BROADCASTER_STATUS_CHANGED|IND");
        bundle.putBoolean("first", false);
        bundle.putInt("bleError", bleError);
        messageHandler.sendStatus(bundle);
        messageHandler.lastStatus = bleError;

        notifier = new ServiceStopper(this, this, Looper.myLooper(), 2);
        notifier.appStyle = "remote";
        notifier.start();

        eventReporter = new AlarmController(this, 1);
        eventReporter.start();
        // Logs the start event once every helper is in place.
        eventReporter.submit(new LogRecord(
                        0,
                        getString(R.string.events_nearbybroadcaster_service_started),
                        "nearbyNotifier"),
                null, executor);
    }

    @Override
    public final void onDestroy() {
        // The stop event is submitted before any teardown step.
        eventReporter.submit(new LogRecord(
                        0,
                        getString(R.string.events_nearbybroadcaster_service_stopped),
                        "nearbyNotifier"),
                null, executor);
        notifier.stop();
        final BleAdvertiser monitor = (BleAdvertiser) serviceHelper.bluetoothMonitor;
        // Pending messages and callbacks on the monitor's handler are dropped before the receiver
        // is unregistered and the state is set to 13.
        monitor.handler.removeCallbacksAndMessages(null);
        if (monitor.receiverRegistered) {
            monitor.context.unregisterReceiver(monitor.timeoutReceiver);
            monitor.receiverRegistered = false;
        }
        monitor.setState(13);
        // The listener and then the service callback are removed, undoing the registrations made
        // in onCreate.
        monitor.listeners.remove((BluetoothStateListener) serviceHelper.stateListener);
        ((HashMap) serviceHelper.callbacks).remove(serviceCallback);
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Id 300 matches getNotificationId, so the service notification is removed after
        // super.onDestroy().
        notificationManager.cancel(300);
    }

    @Override
    public final Notification buildNotification() {
        // Works on a copy so the debug lines below are not appended to statusLines on every
        // rebuild.
        final ArrayList lines = new ArrayList(statusLines);
        ((ObjectWrapper) statsTracker.store).refresh();
        if (statsTracker.isDebugNotifsEnabled()) {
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
        // A single line becomes plain content text; more lines, such as the starting message plus
        // debug lines, give an inbox style. Debug mode always adds at least two lines, so it
        // always picks the inbox style.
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
        final int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;

        // The settings action opens the "motionSensor" page.
        PendingIntent p = PendingIntent.getActivity(this, 101,
                ActivityLauncher.createOpenPageIntent(this, "motionSensor"), flags);
        n.addAction(-1,
                getString(R.string.nearby_broadcaster_service_notif_settings), p);

        if (bluetoothDisabled) {
            p = PendingIntent.getActivity(this, 5,
                    new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    flags);
            n.addAction(-1,
                    getString(R.string.nearby_broadcaster_service_notif_turn_bluetooth_on), p);
        }

        if (nearbyPermissionMissing) {
            p = PendingIntent.getActivity(this, 5,
                    apr.createPermissionIntent(this,
                            PermissionChecker.missingNearbyPermissions().toArray(new String[0])),
                    flags);
            n.addAction(-1,
                    getString(R.string.nearby_broadcaster_service_notif_grant_nearby_permission), p);
        }

        return n.build();
    }

    @Override
    public final int getNotificationId() {
        return 300;
    }

    @Override
    public final void handleStartCommand(int startId, Intent startIntent) {
        // A missing "en" extra counts as false. stopSelfResult returns true only when startId is
        // the latest start request, so the stop is counted only then; if a newer start arrived,
        // the service keeps running and nothing changes.
        if (!startIntent.getBooleanExtra("en", false)) {
            if (stopSelfResult(startId)) {
                stopCount += 1L;
                updateNotification();
            }
            return;
        }
        // Each enabling start adds one to startCount and refreshes the notification.
        startCount += 1L;
        updateNotification();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Clients bind to the message handler's Messenger, which is their only channel to this
        // service.
        return ((MessengerHandler) serviceHelper.messageHandler).messenger.getBinder();
    }
}
