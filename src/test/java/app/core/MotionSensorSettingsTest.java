package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.server.Server;

import enstone.camg.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The camera's motion sensor page: it binds the running sensor and changes its settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MotionSensorSettingsTest {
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
    public void settingsPageChangesTheRunningSensor() throws Exception {
        MotionPhone phone = new MotionPhone(server, "device");
        Activity main = StartScreen.launch();
        phone.bound(CameraContext.class);
        smsf.setEnabled(main, true, true);
        smsf service = phone.startNext(smsf.class);

        // The sensor's notification has a "settings" action: it opens the motion sensor page.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        Intent open = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        DeviceMotionSensorFragment page = open(open);
        assertTrue(page.deviceController.running);
        Spinner quality = page.requireView().findViewById(R.id.device_motion_sensor_fragment_recording_settings_quality_spinner);
        assertTrue(quality.isEnabled());
        quality.setSelection(2);
        MotionPhone.run(300);
        assertEquals(100, service.motionController.detector.maxThreshold);
        assertEquals(100, ((Integer) page.settings.recordingQuality).intValue());
        // The user switches to another app and back: the page binds the sensor again.
        screen.pause().stop().start().resume();
        MotionPhone.run(300);
        assertTrue(page.deviceController.running);
        Spinner interval = page.requireView().findViewById(R.id.device_motion_sensor_fragment_analysis_frame_changed_needed_time_interval_spinner);
        interval.setSelection(5);
        MotionPhone.run(300);
        assertEquals(3000000000L, service.motionController.detector.maxGapNs);
        android.widget.EditText localLimit = page.requireView().findViewById(R.id.device_motion_sensor_fragment_recording_settings_limit_local_storage_edittext);
        localLimit.setText("300");
        localLimit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        MotionPhone.run(300);
        assertEquals(300L * 1048576L, ((Long) page.settings.localMaxStorageSize).longValue());

        // Opened again, the page shows the sensor's settings and leaves them as they are.
        View again = open(open).requireView();
        assertEquals(2, ((Spinner) again.findViewById(R.id.device_motion_sensor_fragment_recording_settings_quality_spinner)).getSelectedItemPosition());
        assertEquals(5, ((Spinner) again.findViewById(R.id.device_motion_sensor_fragment_analysis_frame_changed_needed_time_interval_spinner)).getSelectedItemPosition());
        assertEquals(100, service.motionController.detector.maxThreshold);
        assertEquals(3000000000L, service.motionController.detector.maxGapNs);

        // Started again, the sensor works with the settings the page stored.
        smsf.setEnabled(main, true, true);
        MotionDetector restarted = phone.startNext(smsf.class).motionController.detector;
        assertEquals(100, restarted.maxThreshold);
        assertEquals(3000000000L, restarted.maxGapNs);
    }

    /** The camera's main screen that {@link #open} opened last. */
    private static ActivityController<adm> screen;

    /** The motion sensor page of the camera's main screen that {@code intent} opens. */
    private static DeviceMotionSensorFragment open(Intent intent) throws Exception {
        screen = Robolectric.buildActivity(adm.class, intent).setup();
        MotionPhone.run(300);
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceMotionSensorFragment) {
                return (DeviceMotionSensorFragment) f;
            }
        }
        return null;
    }
}
