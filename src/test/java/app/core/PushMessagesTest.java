package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.server.Server;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

/** Push messages: the server's pushes and tokens reach the app through its messaging service. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    private final Server server = Server.start(0);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tokenGoesToServerAndPushedSystemAddedReachesTheApp() throws Exception {
        JSONObject me = PushHost.loginThisPhone(server, "ann@example.org", "remote");
        PushHost.newToken("token-1");
        JSONArray systems = PushHost.call(server, "system-list",
                new JSONObject().put("systemId", me.getLong("systemId")).put("token", me.getString("token"))).getJSONArray("systems");
        assertTrue(systems.getJSONObject(0).getBoolean("linked"));

        // Another phone of the account logs in; the server pushes "systemadded" to this one.
        long camera = PushHost.login(server, "ann@example.org", "device").getLong("systemId");
        List<Map<String, String>> pushes = server.takePushes(me.getLong("systemId"));
        assertEquals("systemadded", pushes.get(0).get("action"));
        PushHost.push(pushes.get(0));
        Intent broadcast = lastBroadcast();
        assertEquals("CAMG|SYSTEM_ADDED", broadcast.getAction());
        assertEquals(camera, broadcast.getLongExtra("systemId", 0));
    }

    @Test
    public void connectStartsLiveVideoThroughServiceStarterOrLogsTheOverlayError() throws Exception {
        PushHost.loginThisPhone(server, "bob@example.org", "device");
        Map<String, String> connect = Map.of("action", "connect", "url", server.wsUrl() + "?call=7", "id", "7",
                "ip", "10.0.0.2", "displayName", "Viewer");
        PushHost.push(connect);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(reported("fcm") instanceof StateException);

        ShadowSettings.setCanDrawOverlays(true);
        PushHost.push(connect);
        Intent starter = shadowOf(app).getNextStartedActivity();
        assertEquals(ServiceStarterActivity.class.getName(), starter.getComponent().getClassName());
        assertEquals(WifiDirectService.class.getName(), starter.getStringExtra("*s"));
        assertEquals(7L, starter.getLongExtra("id", 0));
        assertEquals(server.wsUrl() + "?call=7", starter.getStringExtra("url"));
    }

    @Test
    public void connectOnAViewerIsReportedAndDropped() throws Exception {
        PushHost.loginThisPhone(server, "cy@example.org", "remote");
        ShadowSettings.setCanDrawOverlays(true);
        PushHost.push(Map.of("action", "connect", "url", "u", "id", "1"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("not device", reported("fcmerror").getMessage());
    }

    @Test
    public void newMotionPostsANotificationThatOpensTheMainScreen() throws Exception {
        PushHost.loginThisPhone(server, "dee@example.org", "remote");
        PushHost.push(Map.of("action", "newmotion", "systemId", "42", "displayName", "Porch", "date", "not a date"));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(manager).size());
        assertTrue(reported("fcm-da").getMessage().startsWith("date incorrect:"));

        PushHost.push(Map.of("action", "newmotion", "systemId", "42", "displayName", "Porch", "date", "2024-05-01T10:00:00Z"));
        Notification shown = shadowOf(manager).getNotification("sys=42", 2000);
        assertNotNull(shown);
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(arm.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void pingStoresTheDateAndUnexpectedActionsAreReported() throws Exception {
        PushHost.loginThisPhone(server, "eve@example.org", "device");
        PushHost.push(Map.of("action", "ping"));
        String date = new ObjectWrapper(10, ((BaseApplication) app).settingsStore).getString("last_fcm_ping_date", "");
        assertFalse(date.isEmpty());
        java.time.Instant.parse(date);

        PushHost.push(Map.of("action", "reboot"));
        assertEquals("unexpected action=reboot", reported("fcm").getMessage());
    }

    @Test
    public void pingOnALockedCameraBringsBackTheScreensaverAndBeepPlaysTheTone() throws Exception {
        PushHost.loginThisPhone(server, "gus@example.org", "device");
        PushHost.settings(Map.of("device_screen_saver_enabled", true));
        PushHost.push(Map.of("action", "ping"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The screen is locked and the app is not in the foreground.
        shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(true);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(ProcessNames.current(app), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        PushHost.push(Map.of("action", "ping"));
        assertEquals(ScreensaverActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reported("fcm-ss-maybe-killed") instanceof IllegalAccessError);

        PushHost.push(Map.of("action", "beep"));
        assertEquals(100, org.robolectric.shadows.ShadowToneGenerator.getPlayedTones().get(0).duration().toMillis());
    }

    @Test
    public void removalOfThisSystemLogsThePhoneOut() throws Exception {
        JSONObject me = PushHost.loginThisPhone(server, "fay@example.org", "device");
        PushHost.push(Map.of("action", "systemremoved", "systemId", "x"));
        assertEquals("systemId not integer", reported("fcm-c").getMessage());
        assertTrue(new ApiInfo(app).isEnabled());

        PushHost.push(Map.of("action", "systemremoved", "systemId", String.valueOf(me.getLong("systemId"))));
        assertEquals("CAMG|SYSTEM_REMOVED", lastBroadcast().getAction());
        assertTrue(PushHost.waitFor(() -> !new ApiInfo(app).isEnabled()));
    }

    /** The last of the app's CAMG|SYSTEM_* broadcasts. */
    private Intent lastBroadcast() {
        Intent last = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            last = sent.getAction().startsWith("CAMG|SYSTEM_") ? sent : last;
        }
        return last;
    }

    /** The last error that the app reported under {@code where}. */
    private static Throwable reported(String where) {
        Throwable last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CameraLogger")) {
            if (item.msg.equals(where)) {
                last = item.throwable;
            }
        }
        return last;
    }
}
