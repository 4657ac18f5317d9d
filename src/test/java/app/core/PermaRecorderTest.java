package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.List;

import app.server.Server;

import enstone.camg.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The camera's permanent recorder (srf): switched on from its page, it records the camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PermaRecorderTest {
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
    public void enableButtonRecordsTheCameraUntilSwitchedOff() throws Exception {
        MotionPhone phone = new MotionPhone(server, "device");
        Activity main = StartScreen.launch();
        phone.bound(CameraContext.class);
        NavigationView menu = main.findViewById(R.id.main_activity_navigation_menu);
        menu.getMenu().performIdentifierAction(R.id.device_main_activity_menu_perma_recorder_id, 0);
        MotionPhone.idle();

        main.findViewById(R.id.device_perma_recorder_fragment_enable_button).performClick();
        List<Intent> starts = shadowOf(phone.app).getAllStartedServices();
        assertTrue(starts.get(starts.size() - 1).getBooleanExtra("en", false));
        DownloadService service = phone.startNext(DownloadService.class);
        assertEquals(DownloadService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        MotionPhone.run(3000);
        File folder = new File(main.getExternalFilesDir(null), "usrdir/recordings/permanent");
        String[] recording = folder.list();
        assertEquals(1, recording.length);
        assertTrue(recording[0], recording[0].endsWith(".mp4.pending"));

        // The page sees the recorder running; the button switches it off.
        MotionPhone.run(200);
        main.findViewById(R.id.device_perma_recorder_fragment_enable_button).performClick();
        starts = shadowOf(phone.app).getAllStartedServices();
        Intent stop = starts.get(starts.size() - 1);
        assertFalse(stop.getBooleanExtra("en", true));
        service.onStartCommand(stop, 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        service.onDestroy();
        MotionPhone.run(500);
        recording = folder.list();
        assertEquals(1, recording.length);
        assertTrue(recording[0], recording[0].matches("\\d{4}_\\d\\d_\\d\\d-\\d\\d_\\d\\d_\\d\\d-[a-z0-9]{6}\\.mp4"));
    }
}
