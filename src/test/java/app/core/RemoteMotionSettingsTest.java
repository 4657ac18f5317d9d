package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;

import app.server.Server;
import enstone.camg.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 5: the viewer changes the camera's motion sensor over the peer connection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteMotionSettingsTest {
    private final Server server = Server.start(0);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void viewerSetsTheCamerasMotionSensor() throws Exception {
        Phones phones = new Phones(server);
        phones.deviceCamera(Phones.picture(0x202020));
        phones.deviceToken();
        // The camera phone's motion sensor runs (its process loads OpenCV).
        org.opencv.android.OpenCVLoader.initDebug();
        smsf sensor = Phones.startService(phones.device, smsf.class, new Intent().putExtra("en", true));
        phones.running(sensor);
        arm main = phones.viewerOnline();

        // The viewer opens the camera's motion sensor tab and picks the low recording quality:
        // motionsensor-settings-set reaches the running sensor.
        MotionSensorRemoteFragment page = Phones.openTab(main, R.id.remote_single_device_fragment_menu_motionsensor_id, MotionSensorRemoteFragment.class);
        phones.run(1000);
        Spinner quality = page.requireView().findViewById(R.id.remote_device_motion_sensor_fragment_recording_settings_quality_spinner);
        quality.setSelection(2);
        phones.runUntil(() -> sensor.motionController.detector.maxThreshold == 100);
        // motionsensor-settings-changed: the viewer's page holds the sensor's new setting.
        phones.runUntil(() -> Integer.valueOf(100).equals(page.settings.recordingQuality));
    }
}
