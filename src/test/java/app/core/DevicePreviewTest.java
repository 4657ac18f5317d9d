package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.server.Server;

import enstone.camg.app.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The local preview: it switches camera through the service and applies its view settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
}
