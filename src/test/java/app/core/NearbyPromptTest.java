package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;

import app.server.Server;

import enstone.camg.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: Bluetooth off or a missing permission shows the code's own prompt. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPromptTest {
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
    public void bluetoothOffOnTheCameraOffersToTurnItOn() throws Exception {
        MotionPhone camera = new MotionPhone(server, "device");
        NearbyPhone.setting("motion_sensor_pause_when_nearby", true);
        BluetoothAdapter adapter = NearbyPhone.bluetooth(false, true);
        Activity main = StartScreen.launch();
        camera.bound(CameraContext.class);
        smsf.setEnabled(main, true, true);
        NearbyPhone.startNext(smsf.class);
        NearbyPhone.run(5000);
        Notification n = NearbyPhone.notification(200);
        String turnOn = main.getString(R.string.motion_service_notif_turn_bluetooth_on);
        assertTrue(NearbyPhone.text(n).contains(main.getString(R.string.motion_service_notif_nearby_error_reason,
                main.getString(R.string.motion_service_notif_nearby_error_bluetooth_off))));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, NearbyPhone.action(n, turnOn).getAction());

        // The user turns Bluetooth on from the prompt: the camera scans again, the prompt goes.
        NearbyPhone.switchBluetooth(adapter, true);
        NearbyPhone.run(5000);
        n = NearbyPhone.notification(200);
        assertTrue(NearbyPhone.text(n).contains(main.getString(R.string.motion_service_notif_nearby_active)));
        assertNull(NearbyPhone.action(n, turnOn));
    }
}
