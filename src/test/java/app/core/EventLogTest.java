package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** New-motion notification and the event log: the viewer is told of a camera's motion and lists it. */
@RunWith(RobolectricTestRunner.class)
public class EventLogTest {
    private final RemotePhone phone = new RemotePhone();

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void newMotionPushIsNotifiedAndListedOnTheEventsPage() throws Exception {
        phone.loggedIn("owner@example.org").withPermissions();
        assertTrue(phone.launch() instanceof arm);

        Map<String, String> push = new HashMap<>();
        push.put("action", "newmotion");
        push.put("systemId", "77");
        push.put("displayName", "Kitchen");
        push.put("date", Instant.now().toString());
        PushHost.push(push);

        NotificationManager notifications = (NotificationManager) phone.app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification shown = notifications.getActiveNotifications()[0];
        assertEquals(2000, shown.getId());
        assertEquals("sys=77", shown.getTag());
        assertEquals(phone.app.getString(enstone.camg.app.R.string.motion_notifier_chan_id), shown.getNotification().getChannelId());
        assertTrue(shown.getNotification().extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().contains("Kitchen"));

        FragmentActivity events = Robolectric.buildActivity(arm.class, arm.createOpenPageIntent(phone.app, "events")).setup().get();
        EventsFragment[] page = new EventsFragment[1];
        RemotePhone.idleUntil(() -> {
            for (Fragment f : events.getSupportFragmentManager().getFragments()) {
                if (f instanceof EventsFragment && !((EventsFragment) f).events.isEmpty()) {
                    page[0] = (EventsFragment) f;
                }
            }
            return page[0] != null;
        });
        // Besides the viewer's own records ("app": the screen started), the motion.
        LogRecord motion = null;
        for (LogRecord record : page[0].events) {
            if ("motions".equals(record.message)) {
                motion = record;
            }
        }
        assertTrue(motion.tag, motion.tag.contains("Kitchen"));
        RemotePhone.idleUntil(() -> RemotePhone.texts(page[0].requireView()).contains("Kitchen"));
    }
}
