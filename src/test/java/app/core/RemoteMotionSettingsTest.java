package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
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
        // The camera keeps the medium recording quality; its motion sensor runs (its process
        // loads OpenCV).
        TaggedWrapper stored = new TaggedWrapper(new ApiInfo(phones.device));
        ((TaggedHolder4) stored.target).putInt(200, "motion_sensor_recording_quality");
        stored.dispatch();
        org.opencv.android.OpenCVLoader.initDebug();
        smsf sensor = Phones.startService(phones.device, smsf.class, new Intent().putExtra("en", true));
        phones.running(sensor);
        arm main = phones.viewerOnline();
        String before = Phones.stored(phones.device);

        // The viewer opens the camera's motion sensor tab: its controls are enabled and show the
        // camera's settings, and opening it changes nothing on the camera.
        MotionSensorRemoteFragment page = Phones.openTab(main, R.id.remote_single_device_fragment_menu_motionsensor_id, MotionSensorRemoteFragment.class);
        Spinner quality = page.requireView().findViewById(R.id.remote_device_motion_sensor_fragment_recording_settings_quality_spinner);
        phones.runUntil(quality::isEnabled);
        assertEquals(200, ((MotionQualityItem) quality.getSelectedItem()).quality);
        phones.run(1000);
        assertEquals(before, Phones.stored(phones.device));

        // The viewer picks the low recording quality: motionsensor-settings-set reaches the
        // running sensor and its stored settings, and the page holds the sensor's new setting.
        Phones.choose(quality, 2);
        phones.runUntil(() -> sensor.motionController.detector.maxThreshold == 100);
        // The settings file is written after the service has taken the change.
        phones.runUntil(() -> Phones.stored(phones.device).contains("\"motion_sensor_recording_quality\":100"));
        phones.runUntil(() -> Integer.valueOf(100).equals(page.settings.recordingQuality));

        // The user switches to another app and back, then the camera's own page sets 10 s after
        // a motion: the viewer's page shows it.
        phones.viewerScreen.pause().stop().start().resume();
        Bundle change = new Bundle();
        change.putLong("recordingAfterMotionDurationNs", 10_000_000_000L);
        Phones.cameraChange(sensor, change);
        Spinner after = page.requireView().findViewById(R.id.remote_device_motion_sensor_fragment_recording_settings_after_motion_spinner);
        phones.runUntil(() -> ((DurationItem) after.getSelectedItem()).duration == 10_000_000_000L);
    }
}
