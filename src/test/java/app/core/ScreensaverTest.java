package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import enstone.camg.app.R;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera's screensaver: its service brings it up, a tap returns to the app. */
@RunWith(RobolectricTestRunner.class)
public class ScreensaverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void cameraWithScreensaverOn() throws Exception {
        PushHost.settings(Map.of("user_id", 5L, "access_token", "t", "system_id", 6L, "app_style", "device",
                "device_screen_saver_enabled", true));
    }

    @Test
    public void serviceBringsUpTheScreensaverAndATapReturnsThroughTheLauncher() {
        Activity launcher = Robolectric.buildActivity(InitialActivity.class).setup().get();
        Intent start = shadowOf(launcher).getNextStartedService();
        assertEquals(ScreenSaverService.class.getName(), start.getComponent().getClassName());
        ScreenSaverService service = Robolectric.buildService(ScreenSaverService.class, start).create().startCommand(0, 1).get();
        assertTrue(service.active.get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent saverIntent = shadowOf(service).getNextStartedActivity();
        assertEquals(ScreensaverActivity.class.getName(), saverIntent.getComponent().getClassName());
        ScreensaverActivity saver = Robolectric.buildActivity(ScreensaverActivity.class, saverIntent).setup().get();
        ScreensaverFragment shown = (ScreensaverFragment) saver.getSupportFragmentManager()
                .findFragmentById(R.id.screensaveractivity_container);
        assertFalse(shown.clockView.getText().toString().isEmpty());
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(shown.saverConnection));
        assertEquals(ScreensaverStartListener.DIM_BRIGHTNESS, saver.getWindow().getAttributes().screenBrightness, 0f);

        shown.getView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saver.isFinishing());
        Intent back = shadowOf(saver).getNextStartedActivity();
        assertEquals(InitialActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("InitialActivity", back.getAction());
    }

    @Test
    public void stopCommandEndsTheServiceBeforeTheScreensaverShows() {
        ScreenSaverService.dispatchCommand(app, true, true, null);
        Intent start = shadowOf(app).getNextStartedService();
        ScreenSaverService service = Robolectric.buildService(ScreenSaverService.class, start).create().startCommand(0, 1).get();
        service.onStartCommand(new Intent(app, ScreenSaverService.class).putExtra("", false), 0, 2);
        assertFalse(service.active.get());
        assertTrue(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void screensaverClosesWhenTheRestApiServiceEnds() {
        ScreensaverActivity saver = Robolectric.buildActivity(ScreensaverActivity.class).setup().get();
        app.sendBroadcast(new Intent("CAMG|RESTAPI-EVENT").putExtra("ev", 2).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saver.isFinishing());
        app.sendBroadcast(new Intent("CAMG|RESTAPI-EVENT").putExtra("ev", 3).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saver.isFinishing());
    }
}
