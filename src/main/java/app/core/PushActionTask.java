/*
 * Runs one of many small deferred actions, chosen by an integer kind, so that a single Runnable
 * type can be queued on executors for unrelated jobs. The jobs are handling push messages, camera
 * focus and metering requests, work cancellation, renderer and emoji setup, and forwarding results
 * to callbacks. The constructor stores an owner and two arguments, and run() casts them to the
 * types the selected branch expects. The largest branch reads the push message's "action" entry
 * and then broadcasts, posts a notification, writes preferences or starts a service, with a
 * PendingWork count held for the whole branch. Any kind outside 0 to 28 falls to the default
 * branch, which deletes rows through a content resolver.
 */
package app.core;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.ArrayMap;
import android.util.Rational;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import enstone.camg.app.R;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IllegalFormatFlagsException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.EglRenderer2;

/**
 * Holds no mutable state of its own: all four fields are final, so one instance always runs the
 * same branch with the same objects however many times run() is called.
 */
public final class PushActionTask implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own cases and any other value,
     * negative ones included, reaches the content-delete default.
     */
    public final int kind;
    /**
     * Receiver of the action; its real type depends on kind, for example the messaging service for
     * kinds 0 and 1 or the camera controller for kind 21.
     */
    public final Object owner;
    /**
     * First argument, cast per kind; a wrong type for the chosen kind fails with
     * ClassCastException only when run() executes, not at construction.
     */
    public final Object firstArg;
    /**
     * Second argument, cast per kind like firstArg; for kind 0 it is the push message and for kind
     * 1 a string passed to the store lookup.
     */
    public final Object secondArg;

    /**
     * Takes kind as the last parameter even though it is the first field, so call sites must pass
     * owner, firstArg, secondArg and then kind.
     */
    public PushActionTask(Object owner, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // A plain switch with a return at the end of every case; no branch falls through into the
        // next.
        switch (this.kind) {
            case 0: {
                // Kind 0 handles one push message; firstArg is the PendingWork guard and secondArg
                // the message itself.
                AsyncMessagingService service = (AsyncMessagingService) this.owner;
                service.getClass();
                PendingWork pendingWork1 = (PendingWork) this.firstArg;
                // Takes one count on the work guard for the whole branch; the single release at
                // the end balances only this acquire, because each asynchronous hand-off below
                // takes its own.
                pendingWork1.acquire();
                PushMessage message = (PushMessage) this.secondArg;
                service.describeMessage(message);
                // A message without an "action" entry skips the whole switch and goes straight to
                // the release.
                String action = message.getData().get("action");
                if (action != null) {
                    switch (action) {
                        // Four system cases share the same checks: a missing systemId or one that
                        // Long.parseLong rejects, such as "12a", is reported under "fcm-c" and no
                        // broadcast is sent.
                        case "systemunshared": {
                            String systemIdText = message.getData().get("systemId");
                            if (systemIdText == null) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("systemId null"));
                                break;
                            }
                            long systemId;
                            try {
                                systemId = Long.parseLong(systemIdText);
                            } catch (Exception e) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("systemId not integer"));
                                break;
                            }
                            // The broadcast is limited to this app's own package and carries the
                            // parsed id as a long extra named "systemId".
                            Intent intent = new Intent();
                            intent.setAction("CAMG|SYSTEM_UNSHARED");
                            intent.setPackage(service.getPackageName());
                            intent.putExtra("systemId", systemId);
                            service.sendBroadcast(intent);
                            break;
                        }
                        case "systemadded": {
                            String systemIdText = message.getData().get("systemId");
                            if (systemIdText == null) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("systemId null"));
                                break;
                            }
                            long systemId;
                            try {
                                systemId = Long.parseLong(systemIdText);
                            } catch (Exception e2) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("systemId not integer"));
                                break;
                            }
                            Intent intent2 = new Intent();
                            intent2.setAction("CAMG|SYSTEM_ADDED");
                            intent2.setPackage(service.getPackageName());
                            intent2.putExtra("systemId", systemId);
                            service.sendBroadcast(intent2);
                            break;
                        }
                        // Recognised so that it does not reach the default "unexpected action"
                        // report; it does nothing else.
                        case "appupdated":
                            break;
                        case "beep": {
                            // Plays tone 2 on stream 4 at volume 100 for 100 ms.
                            ToneGenerator generator = new ToneGenerator(4, 100);
                            generator.startTone(2, 100);
                            try {
                                // Sleeps 10 ms longer than the tone so the tone can finish before
                                // the generator is released; an interrupt only cuts the wait
                                // short.
                                Thread.sleep(110);
                            } catch (Exception e11) {
                            }
                            generator.release();
                            break;
                        }
                        case "ping": {
                            // Handles the screen-saver restore and then stamps the time of the
                            // latest ping. It takes one count before the preference dispatch and
                            // another before the token request, and each count travels with the
                            // callback it is given to.
                            service.handleScreenSaverRestore(pendingWork1);
                            pendingWork1.acquire();
                            TaggedWrapper dataStore4 = service.dataWrapper;
                            // Instant.toString gives an ISO-8601 UTC string, the same form
                            // Instant.parse accepts in the motion branch.
                            String dateStr = Instant.now().toString();
                            ((TaggedHolder4) dataStore4.target).putString("last_fcm_ping_date", dateStr);
                            // Queues the stored preference change on the background executor; the
                            // RunnableAdapter carries pendingWork1 so the guard is still held
                            // while that write is pending.
                            dataStore4.dispatchOn(new RunnableAdapter(12, pendingWork1), service.backgroundExecutor);
                            pendingWork1.acquire();
                            service.primaryStore.getToken(new ActionConsumer(pendingWork1, 0), service.backgroundExecutor);
                            break;
                        }
                        case "systemupdated": {
                            String systemIdText = message.getData().get("systemId");
                            if (systemIdText == null) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("systemId null"));
                                break;
                            }
                            long systemId;
                            try {
                                systemId = Long.parseLong(systemIdText);
                            } catch (Exception e3) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("systemId not integer"));
                                break;
                            }
                            Intent intent3 = new Intent();
                            intent3.setAction("CAMG|SYSTEM_UPDATED");
                            intent3.setPackage(service.getPackageName());
                            intent3.putExtra("systemId", systemId);
                            service.sendBroadcast(intent3);
                            break;
                        }
                        // Motion alerts require systemId, displayName and an ISO-8601 date; any
                        // one that is missing or fails to parse is reported and the branch ends
                        // without a notification or log entry.
                        case "newmotion": {
                            Map remoteMessage = message.getData();
                            String systemIdText = (String) remoteMessage.get("systemId");
                            if (systemIdText == null) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("systemId null"));
                                break;
                            }
                            long systemId;
                            try {
                                systemId = Long.parseLong(systemIdText);
                            } catch (Exception e10) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("systemId not integer"));
                                break;
                            }
                            // displayName and date problems are reported under "fcm-da", apart
                            // from the systemId problems reported under "fcm-c".
                            String camera = (String) remoteMessage.get("displayName");
                            if (camera == null) {
                                CameraLogger.report("fcm-da", new IllegalStateException("displayName null"));
                                break;
                            }
                            String date = (String) remoteMessage.get("date");
                            if (date == null) {
                                CameraLogger.report("fcm-da", new IllegalStateException("date null"));
                                break;
                            }
                            Instant instant;
                            try {
                                // Instant.parse accepts only the ISO-8601 instant form; any other
                                // text is reported together with the raw string and the parse
                                // exception.
                                instant = Instant.parse(date);
                            } catch (Exception e9) {
                                Locale locale = Locale.ENGLISH;
                                CameraLogger.report("fcm-da", new IllegalStateException("date incorrect:".concat(date), e9));
                                break;
                            }
                            // Converts the UTC instant into the device's default zone and shortens
                            // it to minutes for display, so the shown time follows the phone's
                            // time-zone setting.
                            String prettyDate = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
                                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
                            MotionNotifier notifier = service.monotonicClock;
                            // One tag per system, for example systemId 42 gives "sys=42", so a new
                            // motion on the same system replaces its existing notification.
                            String tag = "sys=" + systemId;
                            Context context = (Context) notifier.context;
                            NotificationManager manager = (NotificationManager) notifier.notificationManager;
                            int notificationId;
                            // Listing active notifications needs API 23, so older releases skip
                            // the search and always use slot 2000.
                            if (Build.VERSION.SDK_INT >= 23) {
                                // Reuse the slot already showing this system, else a free slot, else the oldest one
                                notificationId = -1;
                                HashMap<Integer, Long> postTimes = new HashMap<>();
                                // Only this app's notifications with ids 2000 to 2009 count; their
                                // post times are kept for choosing a slot when no tag matches.
                                for (StatusBarNotification notification : manager.getActiveNotifications()) {
                                    if (context.getPackageName().equals(notification.getPackageName())) {
                                        int id = notification.getId();
                                        if (id >= 2000 && id < 2010) {
                                            // A matching tag ends the search at once, so postTimes
                                            // may be incomplete, but it is not read once a slot
                                            // has been found.
                                            if (notification.getTag().equals(tag)) {
                                                notificationId = id;
                                                break;
                                            }
                                            postTimes.put(id, notification.getPostTime());
                                        }
                                    }
                                }
                                // Picks the lowest id in 2000..2009 with no active notification;
                                // for example, if 2000 and 2001 are showing other systems, the
                                // result is 2002.
                                if (notificationId == -1) {
                                    notificationId = 2000;
                                    while (notificationId < 2010 && postTimes.get(notificationId) != null) {
                                        notificationId++;
                                    }
                                    // All ten slots are taken, so the slot with the earliest post
                                    // time is reused; with 2000 posted at 50 and 2001 at 30, and
                                    // the others later, slot 2001 is chosen.
                                    if (notificationId >= 2010) {
                                        notificationId = 2000;
                                        long oldestTime = postTimes.get(2000);
                                        for (int slot = 2000; slot < 2010; slot++) {
                                            if (postTimes.get(slot) < oldestTime) {
                                                oldestTime = postTimes.get(slot);
                                                notificationId = slot;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Without the search, every motion on these releases reuses slot
                                // 2000, though the tag still differs per system.
                                notificationId = 2000;
                            }
                            TaggedHolder settings = (TaggedHolder) notifier.settings;
                            ((ObjectWrapper) settings.target).ensureLoaded();
                            // The tap target depends on the stored app style: "device" uses one
                            // activity intent and any other style uses the other. Request code 11
                            // with FLAG_UPDATE_CURRENT makes later alerts refresh the same
                            // PendingIntent.
                            PendingIntent activity = PendingIntent.getActivity(context, 11,
                                    settings.getAppStyle().equals("device") ? adm.intentFor(context, null)
                                            : arm.intentFor(context, null),
                                    Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
                            String title = context.getString(R.string.motion_notifier_new_motion_detected);
                            String text = context.getString(R.string.motion_notifier_new_motion_detected_on_camera_xxx,
                                    camera, prettyDate);
                            NotificationStyle style = new NotificationStyle(0);
                            // Both the big text and the title pass through limitLength before they
                            // reach the builder.
                            style.bigText = NotificationBuilder.limitLength(text);
                            NotificationBuilder builder = new NotificationBuilder(context, (String) notifier.channelId);
                            builder.contentTitle = NotificationBuilder.limitLength(title);
                            builder.notification.icon = R.drawable.ic_launcher_large;
                            builder.color = ColorResolver.resolveColor(context, R.color.colorPrimary);
                            builder.showWhen = true;
                            builder.contentIntent = activity;
                            builder.setFlag(16, true);
                            builder.setStyle(style);
                            // Notifies by tag plus id, so a repeat alert for the same system in
                            // the same slot replaces the earlier one instead of adding another.
                            manager.notify(tag, notificationId, builder.build());
                            String string4 = service.getString(R.string.events_new_motion_detected_on_camera_xxx, camera, prettyDate);
                            pendingWork1.acquire();
                            // Also writes an event-log entry in the "motions" category, holding an
                            // extra guard count that is passed to WorkReleaseCommand.
                            service.timerController.submit(new LogRecord(0, string4, "motions"), new WorkReleaseCommand(pendingWork1, 3), service.backgroundExecutor);
                            break;
                        }
                        case "systemshared": {
                            String systemIdText = message.getData().get("systemId");
                            if (systemIdText == null) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("systemId null"));
                                break;
                            }
                            long systemId;
                            try {
                                systemId = Long.parseLong(systemIdText);
                            } catch (Exception e5) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("systemId not integer"));
                                break;
                            }
                            // Clears the derived preferences before broadcasting, so receivers of
                            // the shared event do not read values cached before the change.
                            service.derivedStore.clearPreferences();
                            Intent intent5 = new Intent();
                            intent5.setAction("CAMG|SYSTEM_SHARED");
                            intent5.setPackage(service.getPackageName());
                            intent5.putExtra("systemId", systemId);
                            service.sendBroadcast(intent5);
                            break;
                        }
                        case "connect": {
                            // Remote-connection requests are accepted only when the stored app
                            // style is "device"; in any other style the request is reported and
                            // dropped.
                            TaggedHolder deviceState = service.derivedStore;
                            ((ObjectWrapper) deviceState.target).ensureLoaded();
                            if (!deviceState.getAppStyle().equals("device")) {
                                CameraLogger.report("fcmerror", new IllegalStateException("not device"));
                                break;
                            }
                            Map remoteMessage2 = message.getData();
                            String info = service.describeMessage(message);
                            int priority = message.getPriority();
                            // A message with any priority other than 1 is reported and the
                            // "device_fcm_deprio" flag is stored, but the connection still goes
                            // ahead.
                            if (priority != 1) {
                                CameraLogger.report("fcm-connect-prio", new IllegalArgumentException(info));
                                pendingWork1.acquire();
                                TaggedWrapper dataStore3 = service.dataWrapper;
                                ((HashMap) ((TaggedHolder4) dataStore3.target).first).put("device_fcm_deprio", new DeprioritizeFlag());
                                dataStore3.dispatchOn(new RunnableAdapter(12, pendingWork1), service.backgroundExecutor);
                            }
                            // The absolute value also catches a sent time in the future caused by
                            // clock skew; for example, sent 12000 ms before now gives delay=12000
                            // and a report, while 9000 ms does not.
                            long deliveryDelay = System.currentTimeMillis() - message.getSentTime();
                            if (Math.abs(deliveryDelay) > 10000L) {
                                CameraLogger.report("fcm-connect-long", new IllegalMonitorStateException("delay=" + deliveryDelay + "ms, " + info));
                            }
                            String urlParam = (String) remoteMessage2.get("url");
                            if (urlParam == null) {
                                CameraLogger.report("fcm-c", new IllegalFormatFlagsException("url null"));
                                break;
                            }
                            String idString = (String) remoteMessage2.get("id");
                            if (idString == null) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("id null"));
                                break;
                            }
                            long connectionId;
                            try {
                                connectionId = Long.parseLong(idString);
                            } catch (Exception e8) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("id not integer"));
                                break;
                            }
                            // ip and displayName are optional: a missing ip becomes "/" and a
                            // missing name becomes "unspecified", whereas url and id are required.
                            String ip = (String) remoteMessage2.get("ip");
                            if (ip == null) {
                                ip = "/";
                            }
                            String cameraName = (String) remoteMessage2.get("displayName");
                            if (cameraName == null) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("displayName null"));
                                cameraName = "unspecified";
                            }
                            Bundle arguments = new Bundle();
                            arguments.putString("url", urlParam);
                            arguments.putLong("id", connectionId);
                            arguments.putString("ip", ip);
                            arguments.putString("displayName", cameraName);
                            // The request is logged before the service starts, so the received
                            // event is recorded even if the start fails.
                            pendingWork1.acquire();
                            AlarmController deviceState2 = service.timerController;
                            String string = service.getString(R.string.events_webrtc_connection_requested_received, cameraName, ip);
                            deviceState2.submit(new LogRecord(0, string, "remoteConnection"), new WorkReleaseCommand(pendingWork1, 0), service.backgroundExecutor);
                            // Parameters for the foreground-service popup: the connected-popup
                            // text, a settings icon and the grey-out colour resolved from
                            // resources.
                            ServiceStarterParams startParams2 = new ServiceStarterParams(service.getString(R.string.app_monitor_connected_popup), R.drawable.ic_baseline_settings_24_white, Integer.valueOf(ColorResolver.resolveColor(service, R.color.colorGreyOut)));
                            try {
                                // The screen-saver restore runs before the start, inside the same
                                // try, so a failure in either one reaches the handlers below.
                                service.handleScreenSaverRestore(pendingWork1);
                                ServiceLauncher.start(service, WifiDirectService.class, arguments, startParams2);
                            } catch (StateException e6) {
                                CameraLogger.report("fcm", e6);
                                pendingWork1.acquire();
                                AlarmController pushListener4 = service.timerController;
                                String string2 = service.getString(R.string.events_unable_to_start_webrtc_service_cause_missing_drawoverapps_permission);
                                pushListener4.submit(new LogRecord(20, string2, "remoteConnection"), new WorkReleaseCommand(pendingWork1, 1), service.backgroundExecutor);
                                service.statsLogger.logFailure();
                            } catch (Exception e7) {
                                CameraLogger.report("fcm", e7);
                                pendingWork1.acquire();
                                AlarmController pushListener5 = service.timerController;
                                String string3 = service.getString(R.string.events_unable_to_start_webrtc_service_cause_unknown);
                                pushListener5.submit(new LogRecord(20, string3, "remoteConnection"), new WorkReleaseCommand(pendingWork1, 2), service.backgroundExecutor);
                                service.statsLogger.logFailure();
                            }
                            break;
                        }
                        case "systemremoved": {
                            String systemIdText = message.getData().get("systemId");
                            if (systemIdText == null) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("systemId null"));
                                break;
                            }
                            long systemId;
                            try {
                                systemId = Long.parseLong(systemIdText);
                            } catch (Exception e4) {
                                CameraLogger.report("fcm-c", new IllegalAccessError("systemId not integer"));
                                break;
                            }
                            // Refreshes the derived preferences and then compares the stored
                            // system_id with the removed one; only a match resets user_id and
                            // system_id to 0.
                            service.derivedStore.clearPreferences();
                            // getLong is passed 0 as its default, so a stored id of 0 matches only
                            // if the pushed systemId is itself 0.
                            if (((ObjectWrapper) service.derivedStore.target).getLong(0L, "system_id") == systemId) {
                                pendingWork1.acquire();
                                TaggedWrapper dataStore2 = service.dataWrapper;
                                TaggedHolder4 prefsAccessObject2 = (TaggedHolder4) dataStore2.target;
                                prefsAccessObject2.putLong(0L, "user_id");
                                prefsAccessObject2.putLong(0L, "system_id");
                                dataStore2.dispatchOn(new DispatchRunnable2(service, 17, pendingWork1), service.backgroundExecutor);
                            }
                            Intent intent4 = new Intent();
                            intent4.setAction("CAMG|SYSTEM_REMOVED");
                            intent4.setPackage(service.getPackageName());
                            intent4.putExtra("systemId", systemId);
                            service.sendBroadcast(intent4);
                            break;
                        }
                        // Unknown actions are reported with the action text, but the guard is
                        // still released below.
                        default: {
                            Locale locale = Locale.ENGLISH;
                            CameraLogger.report("fcm", new IllegalStateException("unexpected action=".concat(action)));
                            break;
                        }
                    }
                }
                // Runs for every action path, including early breaks on bad input, because each
                // break leaves only the inner switch.
                pendingWork1.release();
                return;
            }
            // Kind 1 takes two counts and releases one. The second count travels with
            // ActionConsumer variant 1 into the task run on the store's secondary executor, with
            // secondArg as its string input.
            case 1: {
                AsyncMessagingService service2 = (AsyncMessagingService) this.owner;
                service2.getClass();
                PendingWork pendingWork = (PendingWork) this.firstArg;
                pendingWork.acquire();
                pendingWork.acquire();
                TaggedHolder2 acquireReader = service2.primaryStore;
                ((Executor) acquireReader.secondary).execute(new DispatchTask4(acquireReader, (String) this.secondArg, new ActionConsumer(pendingWork, 1), service2.backgroundExecutor, 14));
                pendingWork.release();
                return;
            }
            case 2: {
                // Kind 2 registers a capture listener; the listener set and the
                // listener-to-executor map are updated together, so the listener is paired with
                // the executor it was registered with.
                CaptureCallbackSet registry = ((FocusUtils) this.owner).listenerRegistry;
                HashSet listeners = registry.listeners;
                CaptureListener listener = (CaptureListener) this.secondArg;
                listeners.add(listener);
                registry.executors.put(listener, (Executor) this.firstArg);
                return;
            }
            // Kind 3 forwards onSurfacePrepared to the stored session state callback, with the
            // session and surface from the two arguments.
            case 3:
                ((CameraCaptureSession.StateCallback) ((SessionCallbackHolder) this.owner).callback).onSurfacePrepared((CameraCaptureSession) this.firstArg, (Surface) this.secondArg);
                return;
            case 4: {
                // Kind 4 cancels the unfinished work items that carry the given unique name;
                // firstArg is the name and secondArg supplies the work manager.
                WorkDatabase db = (WorkDatabase) this.owner;
                StateCounts dao = new StateCounts(db);
                String workName = (String) this.firstArg;
                dao.getClass();
                // Selects ids whose state is not 2, 3 or 5 and whose id appears in workname under
                // the bound name; an unknown name gives no rows and nothing is cancelled.
                SimpleQuery workSpecIds = SimpleQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                workSpecIds.bindString(1, workName);
                WorkDatabase_Impl db2 = (WorkDatabase_Impl) dao.database;
                // Database reads must not run on the main thread; this check throws there before
                // the query is made.
                db2.assertNotMainThread();
                Cursor cursor = db2.query(workSpecIds, null);
                ArrayList<String> arrayList;
                try {
                    // All ids are copied out first, so the cursor is already closed before any
                    // cancellation touches the database.
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    // Closing the cursor and releasing the pooled query in finally keeps both from
                    // leaking if reading a row throws.
                    cursor.close();
                    workSpecIds.release();
                }
                // Cancels one id at a time through WorkCanceller, in the order the query returned
                // them.
                for (String id : arrayList) {
                    WorkCanceller.cancel((WorkController) ((WorkRunner) this.secondArg).workManager, id);
                }
                return;
            }
            case 5: {
                // Kind 5 adds a name and value pair to the current event session through the bus
                // listener.
                String eventName = (String) this.firstArg;
                String eventData = (String) this.secondArg;
                BusListener busListener = ((TabGate) this.owner).listener;
                busListener.getClass();
                try {
                    ((EventSession) ((SessionHolder) busListener.sessionHolder).session).tryAdd(eventName, eventData);
                    return;
                } catch (IllegalArgumentException e12) {
                    Context context = busListener.context;
                    // An IllegalArgumentException from tryAdd is rethrown only when a context
                    // exists and bit 2 of its application flags is set; otherwise it is silently
                    // dropped.
                    if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                        throw e12;
                    }
                    return;
                }
            }
            case 6:
                // Kind 6 runs firstArg when the holder's flag is set and secondArg when it is not;
                // kind 15 below does the same with another holder type.
                if (((FlagHolder) this.owner).enabled) {
                    ((Runnable) this.firstArg).run();
                    return;
                } else {
                    ((Runnable) this.secondArg).run();
                    return;
                }
            case 7: {
                // Kind 7 copies one remote device's settings into a recorder listener, keyed by
                // the device id.
                RecordingRepository recordingRepository = (RecordingRepository) this.owner;
                recordingRepository.getClass();
                Map.Entry entry = (Map.Entry) this.firstArg;
                // Skips the update if the listener has been removed from the repository since this
                // task was queued.
                if (!recordingRepository.containsListener((RecorderEventListener) entry.getKey())) {
                    return;
                }
                RecorderEventListener recorder = (RecorderEventListener) entry.getKey();
                RemoteDevice camera2 = (RemoteDevice) this.secondArg;
                // Two separate checks of running: with the field unchanged between them, exactly
                // one of start and stop is called.
                if (camera2.running) {
                    recorder.startRecording();
                }
                if (!camera2.running) {
                    recorder.stopRecording();
                }
                // Pushes each setting in a fixed order and passes the whole device object last;
                // muted and looping also get a false second argument.
                recorder.setCodec(camera2.id, camera2.codec);
                recorder.setWidth(camera2.id, camera2.width);
                recorder.setHeight(camera2.id, camera2.height);
                recorder.setFps(camera2.id, camera2.fps);
                recorder.setAudioRate(camera2.id, camera2.audioRate);
                recorder.setAudioChannels(camera2.id, camera2.audioChannels);
                recorder.setMuted(camera2.id, false, camera2.muted);
                recorder.setDuration(camera2.id, camera2.duration);
                recorder.setOffset(camera2.id, camera2.offset);
                recorder.setLooping(camera2.id, false, camera2.looping);
                recorder.setSource(camera2.id, camera2);
                return;
            }
            // Kinds 8 to 12 only forward the two arguments to a two-parameter accept, cast to the
            // types each callback expects.
            case 8:
                ((DownloadCallback) this.owner).accept((Boolean) this.firstArg, this.secondArg);
                return;
            case 9:
                ((ResultConsumer) this.owner).accept((Boolean) this.firstArg, (ActionResult) this.secondArg);
                return;
            case 10:
                ((ResultConsumer) this.owner).accept((Boolean) this.firstArg, (List) this.secondArg);
                return;
            case 11:
                ((BitmapConsumer) this.owner).accept((Boolean) this.firstArg, (Bitmap) this.secondArg);
                return;
            case 12:
                ((BooleanConsumer) this.owner).accept((Boolean) this.firstArg, (Boolean) this.secondArg);
                return;
            case 13: {
                // Kinds 13 and 14 wrap the list and the string or JSON payload in an
                // AttributionResult built with true and false flags before handing it on.
                AttributionResult result7 = new AttributionResult(true, false, (ArrayList) this.firstArg, (String) this.secondArg);
                ((AttributionResultCallback) this.owner).onAttributionResult(result7);
                return;
            }
            case 14: {
                AttributionResult result6 = new AttributionResult(true, false, (ArrayList) this.firstArg, (JSONObject) this.secondArg);
                ((ResponseCallback2) this.owner).onResponse(result6);
                return;
            }
            case 15:
                if (((SwitchHolder) this.owner).enabled) {
                    ((Runnable) this.firstArg).run();
                    return;
                } else {
                    ((Runnable) this.secondArg).run();
                    return;
                }
            // Kinds 16 to 18 call static renderer helpers with the renderer, plus either a latch
            // and frame listener or an EGL context and an int array.
            case 16:
                EglRenderer.b((EglRenderer) this.owner, (CountDownLatch) this.firstArg, (EglRenderer.FrameListener) this.secondArg);
                return;
            case 17:
                EglRenderer2.a((EglRenderer2) this.owner, (EglBase.Context) this.firstArg, (int[]) this.secondArg);
                return;
            case 18:
                EglRenderer2.f((EglRenderer2) this.owner, (CountDownLatch) this.firstArg, (EglRenderer2.FrameListener) this.secondArg);
                return;
            case 19: {
                // Kind 19 loads the emoji font provider; secondArg is the executor used for
                // loading, and it is shut down if loading fails.
                StartupInitializer initGrammarState = (StartupInitializer) this.owner;
                Callback4 initCallback = (Callback4) this.firstArg;
                ThreadPoolExecutor globalExecutor = (ThreadPoolExecutor) this.secondArg;
                initGrammarState.getClass();
                try {
                    FontResult info2 = FontLoader.loadProvider(initGrammarState.context);
                    if (info2 != null) {
                        EmojiConfig config2 = (EmojiConfig) ((MetadataLoader) info2.value);
                        // The executor is stored under the config's lock before register runs, so
                        // later loading work sees it.
                        synchronized (config2.lock) {
                            config2.executor = globalExecutor;
                        }
                        ((MetadataLoader) info2.value).register(new InitCallbackWrapper(initCallback, globalExecutor));
                        return;
                    }
                    // A null provider is turned into an exception here so the same catch block
                    // reports it to onError and shuts the executor down.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    // Catches Throwable, so errors as well as exceptions reach the callback rather
                    // than the thread running this task.
                    initCallback.onError(th);
                    globalExecutor.shutdown();
                    return;
                }
            }
            case 20: {
                // Kind 20 hands the intent to the handler and then completes the callback with
                // null.
                Intent intent6 = (Intent) this.firstArg;
                ResultCallback2 consumer = (ResultCallback2) this.secondArg;
                IntentHandler handler = (IntentHandler) this.owner;
                handler.getClass();
                try {
                    handler.handle(intent6);
                    return;
                } finally {
                    consumer.complete(null);
                }
            }
            case 21: {
                // Kind 21 starts a focus and metering action: it checks the camera state and
                // converts the requested points into AF, AE and AWB rectangles. It then cancels
                // any earlier action, installs the new completer and callback, and schedules
                // timeouts.
                CameraController focusUtils2 = (CameraController) this.owner;
                FutureCompleter mb = (FutureCompleter) this.firstArg;
                CameraSettingsHolder request2 = (CameraSettingsHolder) this.secondArg;
                // An inactive camera fails the request at once and leaves any action already in
                // progress untouched.
                if (!focusUtils2.active) {
                    mb.completeExceptionally(new CameraControlException("Camera is not active."));
                    return;
                }
                // Points are mapped using the cached aspect ratio if one exists, otherwise the
                // sensor's active array ratio; a 4000 by 3000 array gives 4000/3000.
                Rect sensorRect = ((ArrayProvider) focusUtils2.focusUtils.sensor.arrayProvider).getActiveArray();
                Rational aspectRatio;
                if (focusUtils2.cachedAspect != null) {
                    aspectRatio = focusUtils2.cachedAspect;
                } else {
                    Rect activeArray = ((ArrayProvider) focusUtils2.focusUtils.sensor.arrayProvider).getActiveArray();
                    aspectRatio = new Rational(activeArray.width(), activeArray.height());
                }
                // A missing maximum-regions value is treated as 0, which passes 0 as the limit to
                // filterRegions for that mode.
                Integer maxAfRegions = focusUtils2.focusUtils.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                List<MeteringRectangle> afRegions = focusUtils2.filterRegions(request2.afPoints, maxAfRegions == null ? 0 : maxAfRegions.intValue(), aspectRatio, sensorRect, 1);
                Integer maxAeRegions = focusUtils2.focusUtils.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                List<MeteringRectangle> aeRegions = focusUtils2.filterRegions(request2.aePoints, maxAeRegions == null ? 0 : maxAeRegions.intValue(), aspectRatio, sensorRect, 2);
                Integer maxAwbRegions = focusUtils2.focusUtils.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                List<MeteringRectangle> awbRegions = focusUtils2.filterRegions(request2.awbPoints, maxAwbRegions == null ? 0 : maxAwbRegions.intValue(), aspectRatio, sensorRect, 4);
                // If the camera supports none of the requested points the request fails, and the
                // earlier action keeps running.
                if (afRegions.isEmpty() && aeRegions.isEmpty() && awbRegions.isEmpty()) {
                    mb.completeExceptionally(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    return;
                }
                ((HashSet) focusUtils2.focusUtils.sessionCallback.callbacks).remove(focusUtils2.focusCallback);
                // Only one action is pending at a time: the previous completer is failed with a
                // cancellation message and cleared.
                FutureCompleter previous = focusUtils2.pendingCompleter;
                if (previous != null) {
                    previous.completeExceptionally(new CameraControlException("Cancelled by another startFocusAndMetering()"));
                    focusUtils2.pendingCompleter = null;
                }
                ((HashSet) focusUtils2.focusUtils.sessionCallback.callbacks).remove(null);
                // Cancels the auto-cancel delay of the previous action, if any.
                Future pendingDelay = focusUtils2.delayFuture;
                if (pendingDelay != null) {
                    pendingDelay.cancel(true);
                    focusUtils2.delayFuture = null;
                }
                // Stores the new completer before the capture requests are sent.
                focusUtils2.pendingCompleter = mb;
                MeteringRectangle[] empty = CameraController.EMPTY_RECTANGLES;
                // toArray with a zero-length shared array returns a new array of the right size;
                // an empty list gives an empty array.
                MeteringRectangle[] afRectangles = afRegions.toArray(empty);
                MeteringRectangle[] aeRectangles = aeRegions.toArray(empty);
                MeteringRectangle[] awbRectangles = awbRegions.toArray(empty);
                FocusUtils cameraControl = focusUtils2.focusUtils;
                ((HashSet) cameraControl.sessionCallback.callbacks).remove(focusUtils2.focusCallback);
                Future delayFuture = focusUtils2.delayFuture;
                if (delayFuture != null) {
                    delayFuture.cancel(true);
                    focusUtils2.delayFuture = null;
                }
                Future timeoutFuture = focusUtils2.timeoutFuture;
                if (timeoutFuture != null) {
                    timeoutFuture.cancel(true);
                    focusUtils2.timeoutFuture = null;
                }
                // Stores the three arrays on the controller.
                focusUtils2.afRectangles = afRectangles;
                focusUtils2.aeRectangles = aeRectangles;
                focusUtils2.awbRectangles = awbRectangles;
                long startTimestamp;
                // With AF rectangles, focus is marked triggered and unfinished; without them AF
                // counts as already complete, and only AE and AWB are applied.
                if (afRectangles.length > 0) {
                    focusUtils2.afTriggered = true;
                    focusUtils2.afCompleted = false;
                    // Both branches take their start timestamp from removeListener, and the value
                    // is handed to the new FocusStateCallback.
                    startTimestamp = cameraControl.removeListener();
                    if (focusUtils2.active) {
                        CaptureBuilder captureBuilder = new CaptureBuilder();
                        captureBuilder.template = focusUtils2.template;
                        captureBuilder.repeating = true;
                        OptionStore options = OptionStore.create();
                        // A repeating request with AF trigger value 1 and an AE mode resolved for
                        // value 1 at required priority is sent only if the camera is still active.
                        options.insertOption(CaptureSettings.optionFor(CaptureRequest.CONTROL_AF_TRIGGER), Integer.valueOf(1));
                        Integer aeMode = FocusUtils.resolveAeMode(focusUtils2.focusUtils.characteristics, 1);
                        options.insertOption(CaptureSettings.optionFor(CaptureRequest.CONTROL_AE_MODE), OptionPriority.HIGH_PRIORITY_REQUIRED, aeMode);
                        FrozenOptions frozenOptions = FrozenOptions.from(options);
                        captureBuilder.addOptions(new CaptureSettings(3, frozenOptions));
                        captureBuilder.addCallback(new EmptyCaptureCallback());
                        focusUtils2.focusUtils.submitCaptureRequests(Collections.singletonList(captureBuilder.build()));
                    }
                } else {
                    // No AF regions were supplied, so no trigger request is sent and AF is marked
                    // already complete.
                    focusUtils2.afTriggered = false;
                    focusUtils2.afCompleted = true;
                    startTimestamp = cameraControl.removeListener();
                }
                // Resets the AF frame counter for the callback that is added next.
                focusUtils2.afFrames = 0;
                // Passes whether state query 1 currently returns 1 to the new callback.
                boolean startAutoFocus = cameraControl.getState(1) == 1;
                cameraControl.addCallback(focusUtils2.focusCallback = new FocusStateCallback(focusUtils2, startAutoFocus, startTimestamp));
                // Each action gets a larger counter value, and both timeout tasks are created with
                // it.
                long counter = focusUtils2.counter + 1L;
                focusUtils2.counter = counter;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // A fixed 5000 ms timeout task (variant 2) is scheduled for every accepted
                // request.
                focusUtils2.timeoutFuture = focusUtils2.scheduler.schedule(new TimeoutTask(focusUtils2, counter, 2), 5000L, unit);
                long timeoutMs = request2.timeoutMs;
                // A second task (variant 3) is scheduled only for a positive timeoutMs; zero or a
                // negative value schedules nothing.
                if (timeoutMs > 0L) {
                    focusUtils2.delayFuture = focusUtils2.scheduler.schedule(new TimeoutTask(focusUtils2, counter, 3), timeoutMs, unit);
                }
                return;
            }
            case 22: {
                // Kind 22 logs a successful login with the user's ident and a label for the system
                // type: "device" maps to the device label and any other type to the remote one.
                DebugFragment fragment = (DebugFragment) this.owner;
                String systemTypeString = fragment.systemType.equals("device") ? ((Context) this.firstArg).getString(R.string.login_fragment_select_system_type_device) : ((Context) this.firstArg).getString(R.string.login_fragment_select_system_type_remote);
                String string5 = ((Context) this.firstArg).getString(R.string.events_logged_in, (String) ((LoginData) this.secondArg).ident, systemTypeString);
                fragment.logs.submit(new LogRecord(0, string5, "app"), new FragmentCommand(0, fragment), fragment.executor);
                return;
            }
            // Kind 23 makes sure the holder is initialised before the data callback adapter is
            // queued, so the callback runs after initialisation.
            case 23:
                ((InitializerHolder) this.owner).ensureInitialized();
                ((BackgroundExecutor) this.firstArg).execute(new RunnableAdapter(16, (DataCallback) this.secondArg));
                return;
            // Kind 24 cancels the HTTP call first and then queues the JSON callback adapter on the
            // executor.
            case 24:
                ((JsonHttpCall) this.owner).cancel();
                ((BackgroundExecutor) this.firstArg).execute(new RunnableAdapter(17, (JsonDataCallback) this.secondArg));
                return;
            // Kinds 25 and 26 deliver a failure to the callback: false and a null second value,
            // with the list and raw bytes or JSON passed through.
            case 25:
                ((DataCallback) this.owner).onDataReceived(false, null, (ArrayList) this.firstArg, (byte[]) this.secondArg);
                return;
            case 26:
                ((JsonDataCallback) this.owner).onJsonReceived(false, null, (ArrayList) this.firstArg, (JSONObject) this.secondArg);
                return;
            // Kind 27 computes a value for a future unless the owner flag is already set.
            case 27: {
                FutureCompleter mb2 = (FutureCompleter) this.firstArg;
                Callback2 dx = (Callback2) this.secondArg;
                // A set flag leaves the future untouched; otherwise the future completes with
                // invoke's result, or exceptionally with anything it throws.
                if (!((AtomicBoolean) this.owner).get()) {
                    try {
                        mb2.complete(dx.invoke());
                        return;
                    } catch (Throwable th2) {
                        mb2.completeExceptionally(th2);
                        return;
                    }
                } else {
                    return;
                }
            }
            // Kind 28 replaces an observer on LiveData: the previous one, if not null, is removed
            // before the new one observes without a lifecycle.
            case 28: {
                TaggedHolder holder = (TaggedHolder) this.owner;
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) holder.target;
                androidx.lifecycle.Observer previousObserver = (androidx.lifecycle.Observer) this.firstArg;
                if (previousObserver != null) {
                    liveData.removeObserver(previousObserver);
                }
                liveData.observeForever((androidx.lifecycle.Observer) this.secondArg);
                return;
            }
            // Every other kind deletes all rows at the holder's URI and passes the deleted count
            // to DispatchRunnable2 on the executor in firstArg.
            default: {
                AlarmController recorderImpl = (AlarmController) this.owner;
                TaggedHolder4 contentTarget = (TaggedHolder4) recorderImpl.holder;
                // Passing null as both the selection and its arguments means no filter is applied
                // to the delete.
                int deleted = ((Context) contentTarget.first).getContentResolver()
                        .delete(((Uri) contentTarget.second).buildUpon().build(), null, null);
                Object result = this.secondArg;
                ((BackgroundExecutor) this.firstArg).execute(new DispatchRunnable2(recorderImpl, result, deleted));
                return;
            }
        }
    }
}
