package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import enstone.camg.app.R;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;

/** The services that start without the user: at the app's start, from the background, bound. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundStartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherStartsTheCameraServicesThatTheSettingsKeepOn() throws Exception {
        PushHost.settings(Map.of("user_id", 5L, "access_token", "t", "system_id", 6L, "app_style", "device",
                "motion_sensor_enabled", true, "device_screen_saver_enabled", true, "permarecorder_enabled", true));
        Activity launcher = Robolectric.buildActivity(InitialActivity.class).setup().get();
        Intent motion = shadowOf(launcher).getNextStartedService();
        assertEquals(smsf.class.getName(), motion.getComponent().getClassName());
        assertTrue(motion.getBooleanExtra("en", false));
        assertEquals(ScreenSaverService.class.getName(), shadowOf(launcher).getNextStartedService().getComponent().getClassName());
        Intent recorder = shadowOf(launcher).getNextStartedService();
        assertEquals(DownloadService.class.getName(), recorder.getComponent().getClassName());
        assertTrue(recorder.getBooleanExtra("en", false));
        assertEquals(adm.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherStartsNoServiceForAViewerOrWithTheSettingsOff() throws Exception {
        PushHost.settings(Map.of("user_id", 5L, "access_token", "t", "system_id", 6L, "app_style", "remote",
                "motion_sensor_enabled", true, "device_screen_saver_enabled", true, "permarecorder_enabled", true));
        assertNull(shadowOf(Robolectric.buildActivity(InitialActivity.class).setup().get()).getNextStartedService());
        PushHost.settings(Map.of("app_style", "device", "motion_sensor_enabled", false, "device_screen_saver_enabled", false,
                "permarecorder_enabled", false));
        assertNull(shadowOf(Robolectric.buildActivity(InitialActivity.class).setup().get()).getNextStartedService());
    }

    @Test
    public void serviceStarterStartsTheServiceFromTheBackgroundWithItsPopup() {
        ShadowSettings.setCanDrawOverlays(true);
        smsf.setEnabled(app, true, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ServiceStarterActivity starter = Robolectric.buildActivity(ServiceStarterActivity.class, intent).setup().get();
        Intent started = shadowOf(starter).getNextStartedService();
        assertEquals(smsf.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("en", false));
        TextView popup = starter.findViewById(R.id.servicestarter_activity_textview);
        assertEquals(app.getString(R.string.app_motion_sensor_started_popup), popup.getText().toString());
        assertFalse(starter.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(starter.isFinishing());
    }

    @Test
    public void serviceStarterWithoutPopupClosesAtOnce() {
        Intent intent = new Intent(app, ServiceStarterActivity.class).putExtra("*s", smsf.class.getName()).putExtra("*p", false);
        ServiceStarterActivity starter = Robolectric.buildActivity(ServiceStarterActivity.class, intent).setup().get();
        assertEquals(smsf.class.getName(), shadowOf(starter).getNextStartedService().getComponent().getClassName());
        assertTrue(starter.isFinishing());
    }

    @Test
    public void boundRestApiServiceReportsWhetherTheServerIsReachable() {
        RegistryService service = Robolectric.buildService(RegistryService.class).create().get();
        service.onBind(new Intent(app, RegistryService.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(2, lastRestApiEvent());

        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), internet);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, lastRestApiEvent());
    }

    private int lastRestApiEvent() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        int last = -1;
        for (Intent intent : sent) {
            last = "CAMG|RESTAPI-EVENT".equals(intent.getAction()) ? intent.getIntExtra("ev", -1) : last;
        }
        return last;
    }
}
