package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;

import app.server.Server;

import enstone.camg.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The camera's recordings page lists what its recorders made from the camera's frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalRecordingsTest {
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
    public void recordingsPageListsTheRecordedFile() throws Exception {
        MotionPhone phone = new MotionPhone(server, "device");
        Activity main = StartScreen.launch();
        phone.bound(CameraContext.class);
        NavigationView menu = main.findViewById(R.id.main_activity_navigation_menu);
        menu.getMenu().performIdentifierAction(R.id.device_main_activity_menu_perma_recorder_id, 0);
        MotionPhone.idle();
        main.findViewById(R.id.device_perma_recorder_fragment_enable_button).performClick();
        DownloadService recorder = phone.startNext(DownloadService.class);
        MotionPhone.run(2000);
        recorder.onDestroy();
        MotionPhone.run(500);
        String[] files = new File(main.getExternalFilesDir(null), "usrdir/recordings/permanent").list();
        assertEquals(1, files.length);

        menu.getMenu().performIdentifierAction(R.id.device_main_activity_menu_local_recordings_id, 0);
        MotionPhone.run(1000);
        RecyclerView list = main.findViewById(R.id.local_recordings_fragment_recycleview);
        assertEquals(1, list.getAdapter().getItemCount());
        String row = RemotePhone.texts(list.getChildAt(0));
        assertTrue(row, row.contains(files[0]));
        assertTrue(row, row.contains("recordings/permanent"));
        assertEquals(View.GONE, main.findViewById(R.id.local_recordings_fragment_norec_linearlayout).getVisibility());
    }
}
