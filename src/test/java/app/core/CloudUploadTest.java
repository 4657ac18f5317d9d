package app.core;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the motion-sensor service's cloud sync uploads a recorded clip to Drive. */
@RunWith(RobolectricTestRunner.class)
public class CloudUploadTest {

    @Test
    public void motionSensorServiceUploadsRecordedClip() throws Exception {
        try (DriveFixture f = new DriveFixture()) {
            // A clip of the motion recorder, three upload parts long.
            byte[] clip = new byte[2 * CloudUploadSteps.PART_SIZE + 1000];
            new Random(7).nextBytes(clip);
            Files.write(new File(DriveFixture.motionFolder(), "motion-1.mp4").toPath(), clip);
            f.startMotionSensor();
            DriveFixture.waitFor(() -> f.drive.content(DriveFixture.EMAIL, f.clipPath("motion-1.mp4")) != null);
            assertArrayEquals(clip, f.drive.content(DriveFixture.EMAIL, f.clipPath("motion-1.mp4")));
        }
    }
}
