package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicReference;

import app.server.Server;
import enstone.camg.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 1: the viewer watches the camera live over the peer connection that the push "connect" set up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveVideoTest {
    private final Server server = Server.start(0);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void viewerSeesTheCameraLiveAndGoesOnOverThePeerConnection() throws Exception {
        Phones phones = new Phones(server);
        arm main = phones.viewerWithCameraOnline();
        RemoteDeviceVideoFragment live = Phones.openLive(main);
        View screen = live.requireView();
        TextView fps = screen.findViewById(R.id.remote_device_video_live_fragment_rfps_textview);
        TextView size = screen.findViewById(R.id.remote_device_video_live_fragment_rresolution_textview);
        phones.runUntil(() -> size.getText().length() > 0);

        // The screen shows the camera's red picture (64x48, the frame the camera phone sent).
        AtomicReference<Bitmap> shown = new AtomicReference<>();
        live.surfaceRenderer.addFrameListener(shown::set, 1f);
        phones.runUntil(() -> shown.get() != null);
        int pixel = shown.get().getPixel(shown.get().getWidth() / 2, shown.get().getHeight() / 2);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 40 && Color.blue(pixel) < 40);
        assertEquals("64\n48", size.getText().toString());
        assertTrue(fps.getText().toString().endsWith("fps"));
        assertEquals(View.GONE, screen.findViewById(R.id.remote_device_video_live_fragment_status_linearlayout).getVisibility());

        // After four pings each phone leaves the signaling ("switchtop2p"); the video goes on.
        RtcManager manager = live.viewModel.instance.find(phones.deviceId());
        RemoteRpcChannel camera = phones.callService.p2pController.sessions.get(0).channel;
        phones.run(41000);
        assertTrue(manager.session.webSocketClient.closed && camera.webSocketClient.closed);
        assertEquals(3, manager.session.state);
        shown.set(null);
        live.surfaceRenderer.addFrameListener(shown::set, 1f);
        phones.runUntil(() -> shown.get() != null);

        // The viewer closes the app: the call ends and the camera's call service stops.
        phones.closeViewer();
        phones.runUntil(() -> shadowOf(phones.callService).isStoppedBySelf());
        assertFalse(manager.isConnected());
    }
}
