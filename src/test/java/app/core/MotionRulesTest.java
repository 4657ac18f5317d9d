package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.service.notification.StatusBarNotification;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import app.server.Server;

import enstone.camg.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The rules the motion sensor, its notifications and the event log rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MotionRulesTest {

    @Test
    public void unlockingTheCameraPausesTheSensorUntilTheScreenGoesOff() throws Exception {
        Server server = Server.start(0);
        try {
            MotionPhone phone = new MotionPhone(server, "device");
            Activity main = StartScreen.launch();
            phone.bound(CameraContext.class);
            smsf.setEnabled(main, true, true);
            smsf service = phone.startNext(smsf.class);
            MotionDetector detector = service.motionController.detector;
            assertFalse(detector.isHolding());

            phone.app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            MotionPhone.run(5100);
            assertTrue(detector.isHolding());
            assertEquals(-1L, detector.remainingHoldMs());
            assertTrue(service.notificationLines.contains(service.getString(R.string.motion_service_notif_paused)));
            assertTrue(service.notificationLines.contains(service.getString(R.string.motion_service_notif_paused_reason,
                    service.getString(R.string.motion_service_notif_paused_reason_device_not_locked))));

            phone.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            MotionPhone.run(5100);
            assertFalse(detector.isHolding());
            assertEquals(service.getString(R.string.motion_service_notif_active), service.notificationLines.get(0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void motionNotificationsTakeOneSlotPerCamera() throws Exception {
        RemotePhone phone = new RemotePhone();
        try {
            phone.loggedIn("owner@example.org").withPermissions();
            motion("77", "Kitchen");
            motion("78", "Garage");
            motion("77", "Kitchen");
            NotificationManager manager = (NotificationManager) phone.app.getSystemService(Context.NOTIFICATION_SERVICE);
            Map<String, Integer> slots = new HashMap<>();
            for (StatusBarNotification n : manager.getActiveNotifications()) {
                slots.put(n.getTag(), n.getId());
            }
            assertEquals(2, slots.size());
            assertEquals(2000, (int) slots.get("sys=77"));
            assertEquals(2001, (int) slots.get("sys=78"));
        } finally {
            phone.stop();
        }
    }

    private static void motion(String systemId, String name) {
        Map<String, String> push = new HashMap<>();
        push.put("action", "newmotion");
        push.put("systemId", systemId);
        push.put("displayName", name);
        push.put("date", Instant.now().toString());
        PushHost.push(push);
    }

    @Test
    public void logProviderKeepsEachLogApartAndTakesValuesAsArguments() {
        Context app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        Uri events = AlarmController.logUri(app, AlarmController.KIND_EVENTS);
        Uri devices = AlarmController.logUri(app, AlarmController.KIND_DEVICES);
        ContentValues values = new ContentValues();
        values.put("level", 0);
        values.put("timestamp", 1000L);
        values.put("tag", "it's \"quoted\"");
        values.put("text", "app");
        Uri item = resolver.insert(events, values);
        try (Cursor all = resolver.query(events, null, "tag = ?", new String[] {"it's \"quoted\""}, null)) {
            assertEquals(1, all.getCount());
        }
        try (Cursor one = resolver.query(item, new String[] {"text"}, null, null, null)) {
            assertTrue(one.moveToFirst());
            assertEquals("app", one.getString(0));
        }
        try (Cursor none = resolver.query(devices, null, null, null, null)) {
            assertEquals(0, none.getCount());
        }
        assertEquals(1, resolver.delete(item, null, null));
        try {
            resolver.query(Uri.parse("content://" + app.getPackageName() + ".logs/other"), null, null, null, null);
            throw new AssertionError("unknown log answered");
        } catch (IllegalArgumentException expected) {
        }
    }
}
