package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.navigation.NavigationView;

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

/** The camera service: the preview binds it, registers, and gets the cameras, the status and the frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraServiceTest {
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

    /** Opens the preview page from the menu of the device main screen. */
    static DevicePreviewFragment openPreview(adm screen) {
        ((NavigationView) screen.findViewById(R.id.main_activity_navigation_menu)).getMenu()
                .performIdentifierAction(R.id.device_main_activity_menu_preview_id, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (DevicePreviewFragment) DeviceMainTest.page(screen);
    }

    @Test
    public void previewRegistersAndReceivesCamerasStatusAndFrames() throws Exception {
        CameraContext service = DeviceLogin.cameras(RuntimeEnvironment.getApplication());
        DevicePreviewFragment preview = openPreview((adm) StartScreen.launch());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertEquals(1, ((java.util.List) service.state.clientsOrSirenState).size());
        assertEquals("preview", ((ClientRecord) ((java.util.List) service.state.clientsOrSirenState).get(0)).name);
        assertEquals("0", service.camera.getId());
        assertEquals(2, preview.cameraCapabilities.formats.size());
        assertTrue(((CameraFormat) preview.cameraCapabilities.formats.get(1)).frontFacing);
        assertEquals("0", preview.cameraSettings.cameraId);
        assertEquals(0, preview.cameraStatus);
        // The frames of the stand-in reached the preview, which counts them for its fps.
        assertTrue(preview.fpsStartMs > 0);

        // The screen closes: the client unregisters.
        preview.getParentFragmentManager().beginTransaction().remove(preview).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((java.util.List) service.state.clientsOrSirenState).isEmpty());
    }
}
