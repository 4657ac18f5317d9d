package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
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
        arm main = (arm) phones.launchViewer();
        ViewGroup table = main.findViewById(R.id.remote_devicelist_fragment_device_table);
        phones.runUntil(() -> table.getChildCount() == 1 && RemotePhone.texts(table).contains(
                main.getString(R.string.remote_devicelist_fragment_status_online)));

        // The viewer opens the camera's motion sensor tab and picks the low recording quality:
        // motionsensor-settings-set reaches the running sensor.
        table.getChildAt(0).performClick();
        Phones.idleUntil(() -> Phones.hub(main) != null);
        Phones.tab(main, R.id.remote_single_device_fragment_menu_motionsensor_id);
        phones.runUntil(() -> Phones.hub(main).getChildFragmentManager()
                .findFragmentById(R.id.remote_device_single_fragment_main_container) instanceof MotionSensorRemoteFragment);
        MotionSensorRemoteFragment page = (MotionSensorRemoteFragment) Phones.hub(main).getChildFragmentManager()
                .findFragmentById(R.id.remote_device_single_fragment_main_container);
        phones.run(1000);
        Spinner quality = page.requireView().findViewById(R.id.remote_device_motion_sensor_fragment_recording_settings_quality_spinner);
        quality.setSelection(2);
        phones.runUntil(() -> sensor.motionController.detector.maxThreshold == 100);
        // motionsensor-settings-changed: the viewer's page holds the sensor's new setting.
        phones.runUntil(() -> Integer.valueOf(100).equals(page.settings.recordingQuality));
    }
}
