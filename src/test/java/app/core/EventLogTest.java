package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Instant;

import app.server.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** New-motion notification and the event log: the viewer is told of a camera's motion and lists it. */
@RunWith(RobolectricTestRunner.class)
public class EventLogTest {
    private Server server;

    @Before
    public void startServer() {
        server = Server.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newMotionPushIsNotifiedAndListedOnTheEventsPage() throws Exception {
        MotionPhone phone = new MotionPhone(server, "remote");
        Activity main = StartScreen.launch();
        assertTrue(main instanceof arm);

        AsyncMessagingService messaging = Robolectric.buildService(AsyncMessagingService.class).create().get();
        Bundle push = new Bundle();
        push.putString("action", "newmotion");
        push.putString("systemId", "77");
        push.putString("displayName", "Kitchen");
        push.putString("date", Instant.now().toString());
        messaging.c(new PushMessage(push));
        MotionPhone.run(300);

        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification shown = notifications.getActiveNotifications()[0];
        assertEquals(2000, shown.getId());
        assertEquals("sys=77", shown.getTag());
        assertEquals(main.getString(enstone.camg.app.R.string.motion_notifier_chan_id), shown.getNotification().getChannelId());
        assertTrue(shown.getNotification().extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().contains("Kitchen"));

        FragmentActivity events = Robolectric.buildActivity(arm.class, arm.createOpenPageIntent(main, "events")).setup().get();
        MotionPhone.run(300);
        EventsFragment page = null;
        for (Fragment f : events.getSupportFragmentManager().getFragments()) {
            if (f instanceof EventsFragment) {
                page = (EventsFragment) f;
            }
        }
        // Besides the viewer's own records ("app": the screen started), the motion.
        LogRecord motion = null;
        for (LogRecord record : page.events) {
            if ("motions".equals(record.message)) {
                motion = record;
            }
        }
        assertTrue(motion.tag, motion.tag.contains("Kitchen"));
        StringBuilder texts = new StringBuilder();
        StartScreen.texts(page.requireView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("Kitchen"));
    }
}
