package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: the Application from the manifest, then the launcher's first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsAndLauncherShowsLoginScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(BaseApplication.CHANNELS.size(), notifications.getNotificationChannels().size());

        Activity first = StartScreen.launch();
        // No one is logged in on a new install, so the launcher hands on to the login screen.
        assertTrue(first instanceof al);
        assertFalse(first.isFinishing());
    }
}
