package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import app.server.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The device's motion sensor (smsf): started from the camera phone, it records a clip on motion. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MotionSensorTest {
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
    public void motionInTheCameraFramesRecordsAClip() throws Exception {
        MotionPhone phone = new MotionPhone(server, "device");
        Activity main = StartScreen.launch();
        assertTrue(main instanceof adm);
        phone.bound(CameraContext.class);
        smsf.setEnabled(main, true, true);
        smsf service = phone.startNext(smsf.class);
        assertEquals(200, shadowOf(service).getLastForegroundNotificationId());

        File clips = new File(main.getExternalFilesDir(null), "usrdir/recordings/motion");
        MotionPhone.run(2000);
        assertTrue(!clips.exists() || clips.list().length == 0);
        // Something moves in front of the camera for a few seconds, then the scene is still again.
        // The detector analyses one frame in six (its default rate): the box changes between two.
        for (int i = 0; i < 8; i++) {
            phone.draw(i % 2 == 0 ? 0xe0e0e0 : 0x202020);
            MotionPhone.run(6000 / CameraSensor.FPS);
        }
        MotionPhone.run(10000);
        String[] names = clips.list();
        assertEquals(1, names.length);
        assertTrue(names[0], names[0].matches("\\d{4}_\\d\\d_\\d\\d-\\d\\d_\\d\\d_\\d\\d-[a-z0-9]{6}\\.mp4"));

        smsf.setEnabled(main, false, true);
        Intent stop = shadowOf(main.getApplication()).getNextStartedService();
        service.onStartCommand(stop, 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
