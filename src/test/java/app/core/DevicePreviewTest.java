package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import app.server.Server;

import enstone.camg.app.R;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The local preview: it switches camera through the service, applies its view settings and records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowClipRecorder.class)
public class DevicePreviewTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Server.start(0);
        DeviceLogin.login(RuntimeEnvironment.getApplication(), server, "cam@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void switchesCameraAndAppliesSettings() throws Exception {
        CameraContext service = DeviceLogin.cameras(RuntimeEnvironment.getApplication());
        adm screen = (adm) StartScreen.launch();
        DevicePreviewFragment preview = CameraServiceTest.openPreview(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("0", preview.cameraSettings.cameraId);

        // Switch camera: the service restarts the camera on the front one and tells the preview.
        screen.findViewById(R.id.device_preview_fragment_switch_camera_imageview).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("1", service.camera.getId());
        assertEquals("1", preview.cameraSettings.cameraId);
        assertTrue(preview.getSelectedCamera().mirrored);
        assertEquals(0, preview.cameraStatus);

        // Mirror, fit/fill and fullscreen are the preview's own settings.
        screen.findViewById(R.id.device_preview_fragment_toggle_mirror_imageview).performClick();
        assertTrue(preview.mirrorMode);
        screen.findViewById(R.id.device_preview_fragment_aspect_ratio_imageview).performClick();
        assertEquals(1, preview.aspectRatio);
        screen.findViewById(R.id.device_preview_fragment_toggle_fullscreen_imageview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.motionSensorEnabled);
        // Frames still arrive from the new camera.
        long window = preview.fpsStartMs;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(window == preview.fpsStartMs);
        assertEquals(View.GONE, screen.findViewById(R.id.device_preview_fragment_status_linearlayout).getVisibility());
    }

    @Test
    public void captureButtonRecordsThePreviewsFrames() throws Exception {
        DeviceLogin.cameras(RuntimeEnvironment.getApplication());
        adm screen = (adm) StartScreen.launch();
        DevicePreviewFragment preview = CameraServiceTest.openPreview(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The capture button starts a manual recording; it is red and comes back once it runs.
        View capture = screen.findViewById(R.id.device_preview_fragment_capture_img_imageview);
        capture.performClick();
        assertFalse(capture.isEnabled());
        RemotePhone.idleUntil(capture::isEnabled);
        assertTrue(preview.recording);
        File dir = new File(screen.getExternalFilesDir(null), "usrdir/recordings/manual");
        for (int i = 0; i < 200 && dir.listFiles()[0].length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Leaving the page ends the recording and stores it.
        preview.getParentFragmentManager().beginTransaction().remove(preview).commitNow();
        RemotePhone.idleUntil(() -> dir.list().length == 1 && dir.listFiles()[0].getName().endsWith(".mp4"));

        // Its frames are the camera's picture (64x48, left half red) turned upright by the back camera's 90.
        try (DataInputStream in = new DataInputStream(new FileInputStream(dir.listFiles()[0]))) {
            in.readInt();
            byte[] jpeg = new byte[in.readInt()];
            in.readFully(jpeg);
            Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            assertEquals(48, frame.getWidth());
            assertTrue(Color.red(frame.getPixel(24, 16)) > 200 && Color.green(frame.getPixel(24, 16)) < 40);
            assertTrue(Color.red(frame.getPixel(24, 48)) < 40);
        }
    }
}
