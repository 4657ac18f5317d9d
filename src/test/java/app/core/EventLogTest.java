package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.server.Server;

import java.io.File;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** New-motion notification and the event log: the viewer is told of a camera's motion and lists it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventLogTest {
    private final Server server = Server.start(0);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void motionsOfTheCameraAreNotifiedAndListedOnTheViewer() throws Exception {
        Phones phones = new Phones(server);
        File still = Phones.picture(0x202020);
        File moved = Phones.picture(0xe0e0e0);
        phones.deviceCamera(still);
        phones.deviceToken();
        // The camera phone's motion sensor runs (its process loads OpenCV).
        org.opencv.android.OpenCVLoader.initDebug();
        Phones.startService(phones.device, smsf.class, new Intent().putExtra("en", true));
        assertTrue(phones.launchViewer() instanceof arm);
        phones.run(2000);

        long viewer = phones.viewerLogin.getLong("systemId");
        NotificationManager notifications = (NotificationManager) phones.viewer.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int motion = 0; motion < 2; motion++) {
            // Something moves in front of the camera: the server pushes the motion to the viewer.
            for (int i = 0; i < 8; i++) {
                phones.device.getSharedPreferences(CameraSensor.PREFS_NAME, 0).edit()
                        .putString(CameraSensor.KEY_IMAGE_FILE, (i % 2 == 0 ? moved : still).getPath()).commit();
                phones.run(6000 / CameraSensor.FPS);
            }
            List<Map<String, String>> pushes = new ArrayList<>();
            phones.runUntil(() -> pushes.addAll(server.takePushes(viewer)) || !pushes.isEmpty());
            assertEquals(1, pushes.size());
            assertEquals("newmotion", pushes.get(0).get("action"));
            PushHost.push(pushes.get(0));

            Notification shown = shadowOf(notifications).getNotification("sys=" + phones.deviceId(), 2000);
            assertEquals(phones.viewer.getString(enstone.camg.app.R.string.motion_notifier_chan_id), shown.getChannelId());
            String text = shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
            String time = LocalDateTime.ofInstant(Instant.parse(pushes.get(0).get("date")), ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            assertTrue(text, text.contains("Kitchen") && text.contains(time));
            // The clip ends with the scene still.
            phones.run(8000);
        }

        FragmentActivity events = Robolectric.buildActivity(arm.class, arm.createOpenPageIntent(phones.viewer, "events")).setup().get();
        EventsFragment[] page = new EventsFragment[1];
        Phones.idleUntil(() -> {
            for (Fragment f : events.getSupportFragmentManager().getFragments()) {
                if (f instanceof EventsFragment && !((EventsFragment) f).events.isEmpty()) {
                    page[0] = (EventsFragment) f;
                }
            }
            return page[0] != null;
        });
        // Besides the viewer's own records ("app": the screen started), the two motions.
        int motions = 0;
        for (LogRecord record : page[0].events) {
            if ("motions".equals(record.tag)) {
                assertTrue(record.message, record.message.contains("Kitchen"));
                motions++;
            }
        }
        assertEquals(2, motions);
        Phones.idleUntil(() -> RemotePhone.texts(page[0].requireView()).contains("Kitchen"));
    }
}
