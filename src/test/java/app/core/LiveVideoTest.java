package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import app.server.Server;
import enstone.camg.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 1: the viewer watches the camera live over the peer connection that the push "connect" set up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowJpegEncoder.class)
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

    @Test
    public void viewerSavesAPhotoOfTheCamerasPicture() throws Exception {
        Phones phones = new Phones(server);
        RemoteDeviceVideoFragment live = Phones.openLive(phones.viewerWithCameraOnline());
        TextView size = live.requireView().findViewById(R.id.remote_device_video_live_fragment_rresolution_textview);
        phones.runUntil(() -> size.getText().length() > 0);

        // The capture button saves the next frame into recordings/manual; it is red until the photo is saved.
        View capture = live.requireView().findViewById(R.id.remote_device_video_live_fragment_capture_img_imageview);
        capture.performClick();
        assertFalse(capture.isEnabled());
        phones.runUntil(capture::isEnabled);
        File[] photos = new File(phones.viewer.getExternalFilesDir(null), "usrdir/recordings/manual").listFiles();
        assertEquals(1, photos.length);
        Bitmap photo = BitmapFactory.decodeFile(photos[0].getPath());
        int pixel = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 40 && Color.blue(pixel) < 40);

        // The save is in the event log (a "capture" record; the log writes a record's text in its tag
        // column and its tag in its text column).
        phones.runUntil(() -> {
            try (Cursor events = phones.viewer.getContentResolver().query(AlarmController.logUri(phones.viewer, 1), null,
                    "text = 'capture' AND tag = ?", new String[] {phones.viewer.getString(R.string.events_photo_saved_to, photos[0].getPath())}, null)) {
                return events.getCount() == 1;
            }
        });
    }
}
