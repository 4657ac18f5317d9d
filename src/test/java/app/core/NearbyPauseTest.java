package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.server.Server;

import enstone.camg.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the camera pauses its motion alerts while a viewer phone of its account is near. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPauseTest {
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
    public void aViewerOfTheAccountNearbyPausesTheMotionAlertsForTwoMinutes() throws Exception {
        MotionPhone camera = new MotionPhone(server, "device");
        NearbyPhone.setting("motion_sensor_pause_when_nearby", true);
        BluetoothAdapter adapter = NearbyPhone.bluetooth(true, true);
        Activity main = StartScreen.launch();
        assertTrue(main instanceof adm);
        camera.bound(CameraContext.class);
        smsf.setEnabled(main, true, true);
        MotionDetector detector = NearbyPhone.startNext(smsf.class).get().motionController.detector;
        NearbyPhone.run(5000);
        String paused = main.getString(R.string.motion_service_notif_paused_reason,
                main.getString(R.string.motion_service_notif_paused_reason_nearby_remote));
        String text = NearbyPhone.text(NearbyPhone.notification(200));
        assertTrue(text, text.contains(main.getString(R.string.motion_service_notif_nearby_active)));
        assertFalse(text.contains(paused));

        // A viewer phone of the account comes near: its nearby broadcaster advertises, the air
        // carries the advertisement to the camera's scan.
        NearbyBroadcasterService.startBroadcaster(main, true, true);
        NearbyPhone.startNext(NearbyBroadcasterService.class);
        assertEquals(1, BleAir.relay(adapter));
        NearbyPhone.run(5000);
        assertTrue(detector.isHolding());
        assertTrue(NearbyPhone.text(NearbyPhone.notification(200)).contains(paused));
        // The notification's "settings" opens the sensor's page, which shows the pause and why.
        Intent open = NearbyPhone.action(NearbyPhone.notification(200), main.getString(R.string.motion_service_notif_settings));
        FragmentActivity screen = Robolectric.buildActivity(adm.class, open).setup().get();
        NearbyPhone.run(300);
        View page = screen.findViewById(R.id.device_motion_sensor_fragment_enable_extra_sub_textview);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(((TextView) page).getText().toString().contains(
                main.getString(R.string.device_motion_sensor_fragment_enable_extra_subtitle_paused_nearby_remote)));

        NearbyPhone.run(120000);
        assertFalse(detector.isHolding());
        text = NearbyPhone.text(NearbyPhone.notification(200));
        assertTrue(text, text.contains(main.getString(R.string.motion_service_notif_active)));
        assertFalse(text.contains(paused));
    }
}
