package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 1: the motion-sensor service's cloud sync uploads a recorded clip to Drive. */
@RunWith(RobolectricTestRunner.class)
public class CloudUploadTest {

    @Test
    public void motionSensorServiceUploadsRecordedClip() throws Exception {
        try (DriveFixture f = new DriveFixture()) {
            DriveFixture.loginAs(f.device, "device");
            Application app = RuntimeEnvironment.getApplication();
            // A clip of the motion recorder (recordings/motion of the user directory), three upload parts long.
            byte[] clip = new byte[2 * CloudUploadSteps.PART_SIZE + 1000];
            new Random(7).nextBytes(clip);
            File dir = new File(app.getExternalFilesDir("usrdir"), "recordings/motion");
            dir.mkdirs();
            Files.write(new File(dir, "motion-1.mp4").toPath(), clip);
            // The camera service is bound as Android binds it.
            Intent bind = new Intent(app, CameraContext.class);
            CameraContext camera = Robolectric.buildService(CameraContext.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), camera.onBind(bind));
            // The motion sensor is switched on as the device screen does; Android starts its service.
            smsf.setEnabled(app, true, true);
            Robolectric.buildService(smsf.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // The service's first cloud sync runs 10 s later.
            ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
            DriveFixture.waitFor(() -> f.drive.content(DriveFixture.EMAIL, f.clipPath("motion-1.mp4")) != null);
            assertArrayEquals(clip, f.drive.content(DriveFixture.EMAIL, f.clipPath("motion-1.mp4")));
        }
    }
}
