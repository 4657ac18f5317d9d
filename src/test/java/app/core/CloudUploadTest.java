package app.core;

import static org.junit.Assert.assertArrayEquals;

import android.content.SharedPreferences;

import app.server.Server;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the motion-sensor service's cloud sync uploads a recorded clip to Drive, once it has a network. */
@RunWith(RobolectricTestRunner.class)
public class CloudUploadTest {

    @Test
    public void motionSensorServiceUploadsRecordedClip() throws Exception {
        try (DriveFixture f = new DriveFixture()) {
            // A clip of the motion recorder, three upload parts long.
            byte[] clip = new byte[2 * CloudUploadSteps.PART_SIZE + 1000];
            new Random(7).nextBytes(clip);
            Files.write(new File(DriveFixture.motionFolder(), "motion-1.mp4").toPath(), clip);
            // The camera has no network when its first sync is due: its server is out of reach.
            SharedPreferences api = RuntimeEnvironment.getApplication().getSharedPreferences(ApiClient.PREFS_NAME, 0);
            Server unreachable = Server.start(0);
            unreachable.stop();
            api.edit().putString(ApiClient.KEY_SERVER_URL, unreachable.baseUrl()).commit();
            DriveFixture.network(false);
            f.startMotionSensor();
            // The network comes back a while later (a request sent meanwhile has failed): the sync runs.
            java.util.concurrent.TimeUnit.SECONDS.sleep(1);
            api.edit().putString(ApiClient.KEY_SERVER_URL, f.server.baseUrl()).commit();
            DriveFixture.network(true);
            DriveFixture.waitFor(() -> f.drive.content(DriveFixture.EMAIL, f.clipPath("motion-1.mp4")) != null);
            assertArrayEquals(clip, f.drive.content(DriveFixture.EMAIL, f.clipPath("motion-1.mp4")));
        }
    }
}
