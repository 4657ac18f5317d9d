package app.core;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import app.server.Server;
import enstone.camg.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class Explore6Test {
    static void run(int ms) throws Exception { for (int i = 0; i < ms / 50; i++) { Thread.sleep(20); Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); } }

    @Test
    public void explore() throws Exception {
        Server server = Server.start(0);
        try {
            Phones phones = new Phones(server);
            File image = File.createTempFile("camera", ".png");
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, 0xff0000);
            javax.imageio.ImageIO.write(img, "png", image);
            phones.deviceCamera(image);
            phones.deviceToken();
            arm main = (arm) phones.launchViewer();
            ViewGroup table = main.findViewById(R.id.remote_devicelist_fragment_device_table);
            Phones.idleUntil(() -> table.getChildCount() == 1);
            for (int i = 0; i < 100 && phones.pushes() == null; i++) { Thread.sleep(50); Shadows.shadowOf(Looper.getMainLooper()).idle(); }
            run(2000);
            System.out.println("LIST " + RemotePhone.texts(table));
            table.getChildAt(0).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            run(1000);
            com.google.android.material.bottomnavigation.BottomNavigationView nav = main.findViewById(R.id.remote_device_single_fragment_bottomnavview);
            nav.setSelectedItemId(R.id.remote_single_device_fragment_menu_live_id);
            run(3000);
            System.out.println("SCREEN " + RemotePhone.texts(main.getWindow().getDecorView()));
            RemoteDeviceFragment hub = (RemoteDeviceFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RemoteDeviceFragment).findFirst().orElse(null);
            RemoteDeviceVideoFragment live = (RemoteDeviceVideoFragment) hub.getChildFragmentManager().getFragments().get(0);
            TextView fps = live.requireView().findViewById(R.id.remote_device_video_live_fragment_rfps_textview);
            TextView res = live.requireView().findViewById(R.id.remote_device_video_live_fragment_rresolution_textview);
            CallSession cs = phones.callService.p2pController;
            System.out.println("CALL formats=" + cs.cameraFormats + " active=" + cs.activeCameraId + " surface=" + cs.surface + " status=" + cs.status + " warm=" + cs.warmupCount);
            for (CameraSession2 v : cs.sessions) System.out.println("VIEWER sending=" + v.sending + " active=" + v.active + " track=" + v.connection.localVideoTrack.enabled() + " state=" + v.connection.state);
            System.out.println("FPS " + fps.getText() + " RES " + res.getText() + " status " + live.cameraStatus);
            java.util.concurrent.atomic.AtomicReference<android.graphics.Bitmap> shot = new java.util.concurrent.atomic.AtomicReference<>();
            live.surfaceRenderer.addFrameListener(shot::set, 1f);
            run(1000);
            android.graphics.Bitmap bm = shot.get();
            System.out.println("SHOT " + bm.getWidth() + "x" + bm.getHeight());
            java.util.Map<Integer,Integer> hist = new java.util.HashMap<>();
            for (int x = 0; x < bm.getWidth(); x += 4) for (int y = 0; y < bm.getHeight(); y += 4) hist.merge(bm.getPixel(x, y), 1, Integer::sum);
            System.out.println("HIST " + hist);
        } finally {
            server.stop();
        }
    }
}
