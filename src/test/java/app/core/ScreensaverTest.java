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
import org.robolectric.android.controller.ActivityController;

/** The camera's screensaver: the home button turns it on, its service brings it up, a tap leaves it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensaverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void camera() throws Exception {
        PushHost.settings(Map.of("user_id", 5L, "access_token", "t", "system_id", 6L, "app_style", "device"));
    }

    @Test
    public void homeButtonTurnsTheScreensaverOnAndATapReturnsToTheMainScreenForGood() throws Exception {
        adm main = (adm) StartScreen.launch();
        assertNull(shadowOf(app).getNextStartedService());
        main.findViewById(R.id.home_device_fragment_screensaver_fabutton).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ScreenSaverService.class.getName(), start.getComponent().getClassName());
        ScreenSaverService service = Robolectric.buildService(ScreenSaverService.class, start).create().startCommand(0, 1).get();
        assertTrue(service.active.get());
        // The setting is stored: a new start of the app brings the screensaver back.
        StartScreen.launch();
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("", false));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent saverIntent = shadowOf(service).getNextStartedActivity();
        assertEquals(ScreensaverActivity.class.getName(), saverIntent.getComponent().getClassName());
        ActivityController<ScreensaverActivity> saverController = Robolectric.buildActivity(ScreensaverActivity.class, saverIntent).setup();
        ScreensaverActivity saver = saverController.get();
        ScreensaverFragment shown = (ScreensaverFragment) saver.getSupportFragmentManager()
                .findFragmentById(R.id.screensaveractivity_container);
        assertFalse(shown.clockView.getText().toString().isEmpty());
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(shown.saverConnection));
        assertEquals(ScreensaverStartListener.DIM_BRIGHTNESS, saver.getWindow().getAttributes().screenBrightness, 0f);

        // A tap returns through the launcher, which stops the screensaver and opens the main screen.
        shadowOf(app).clearStartedServices();
        shown.getView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saver.isFinishing());
        Intent back = shadowOf(saver).getNextStartedActivity();
        assertEquals("InitialActivity", back.getAction());
        Activity launcher = Robolectric.buildActivity(InitialActivity.class, back).setup().get();
        assertEquals(adm.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(service.active.get());
        assertTrue(shadowOf(service).isStoppedBySelf());
        saverController.destroy();
        service.onUnbind(saverIntent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(service).getNextStartedActivity());
        assertTrue(StartScreen.launch() instanceof adm);
        assertNull(shadowOf(app).getNextStartedService());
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
