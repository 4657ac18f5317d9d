package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import app.server.Server;

import enstone.camg.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The camera's recordings page lists what its recorders made from the camera's frames, hands one to
 * the player and deletes one from its row menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalRecordingsTest {
    private Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        // FileProvider keeps each authority's roots in a static cache, which outlives the app of an
        // earlier test (and its storage folders) in this JVM; a phone's process starts with none.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The intent gives another app a content uri (the app's FileProvider) that reads as the file. */
    private static void assertOpens(Intent intent, File file) throws Exception {
        assertEquals("content", intent.getData().getScheme());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(intent.getData())) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    /** The items of the first row's menu, opened by a long press. */
    private static ListView rowMenu(RecyclerView list) {
        list.getChildAt(0).performLongClick();
        MotionPhone.idle();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    /** The camera's recordings page, opened from the drawer once its list has loaded. */
    private static RecyclerView recordings(Activity main) throws InterruptedException {
        NavigationView menu = main.findViewById(R.id.main_activity_navigation_menu);
        menu.getMenu().performIdentifierAction(R.id.device_main_activity_menu_local_recordings_id, 0);
        MotionPhone.run(1000);
        return main.findViewById(R.id.local_recordings_fragment_recycleview);
    }

    @Test
    public void recordingsPageListsEveryRecordingAndOpensOne() throws Exception {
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
        File recordings = new File(main.getExternalFilesDir(null), "usrdir/recordings");
        String[] files = new File(recordings, "permanent").list();
        assertEquals(1, files.length);
        // Two older motion clips beside it: the page lists all three, newest first.
        File recorded = new File(recordings, "permanent/" + files[0]);
        File motion = new File(recordings, "motion");
        motion.mkdirs();
        for (int i = 1; i <= 2; i++) {
            File clip = new File(motion, "motion" + i + ".mp4");
            Files.copy(recorded.toPath(), clip.toPath());
            clip.setLastModified(recorded.lastModified() - i * 60_000);
        }

        RecyclerView list = recordings(main);
        assertEquals(3, list.getAdapter().getItemCount());
        String row = RemotePhone.texts(list.getChildAt(0));
        assertTrue(row, row.contains(files[0]));
        assertTrue(row, row.contains("recordings/permanent"));
        assertEquals(View.GONE, main.findViewById(R.id.local_recordings_fragment_norec_linearlayout).getVisibility());
        list.scrollBy(0, 100_000);
        MotionPhone.idle();
        View last = list.getChildAt(list.getChildCount() - 1);
        assertTrue(RemotePhone.texts(last), RemotePhone.texts(last).contains("motion2.mp4"));

        // A tap hands the recording to the video player.
        last.performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertOpens(play, new File(motion, "motion2.mp4"));
    }

    @Test
    public void deleteFromTheRowMenuRemovesTheFile() throws Exception {
        new MotionPhone(server, "device");
        Activity main = StartScreen.launch();
        File motion = new File(main.getExternalFilesDir(null), "usrdir/recordings/motion");
        motion.mkdirs();
        Files.write(new File(motion, "older.mp4").toPath(), new byte[10]);
        Files.write(new File(motion, "newer.mp4").toPath(), new byte[10]);
        new File(motion, "older.mp4").setLastModified(System.currentTimeMillis() - 60_000);
        RecyclerView list = recordings(main);
        assertEquals(2, list.getAdapter().getItemCount());

        // The page was left for the player and shown again before the delete.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        ListView items = rowMenu(list);
        assertEquals(main.getString(R.string.local_recordings_fragment_delete_context_menu), String.valueOf(items.getAdapter().getItem(0)));
        items.performItemClick(null, 0, 0);
        MotionPhone.run(500);
        assertFalse(new File(motion, "newer.mp4").exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(RemotePhone.texts(list.getChildAt(0)).contains("older.mp4"));
    }

    @Test
    public void rowMenuShowsDetailsAndOpensWithAnotherApp() throws Exception {
        new MotionPhone(server, "device");
        Activity main = StartScreen.launch();
        File motion = new File(main.getExternalFilesDir(null), "usrdir/recordings/motion");
        motion.mkdirs();
        Files.write(new File(motion, "clip.mp4").toPath(), new byte[1000]);
        RecyclerView list = recordings(main);

        ListView items = rowMenu(list);
        assertEquals(main.getString(R.string.local_recordings_fragment_details_context_menu), String.valueOf(items.getAdapter().getItem(1)));
        items.performItemClick(null, 1, 1);
        MotionPhone.idle();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        String size = ((TextView) details.findViewById(R.id.recording_details_dialog_size_textview)).getText().toString();
        assertTrue(size, size.startsWith("1000"));
        String path = ((TextView) details.findViewById(R.id.recording_details_dialog_path_textview)).getText().toString();
        assertTrue(path, path.endsWith("recordings/motion/clip.mp4"));
        details.dismiss();

        items = rowMenu(list);
        assertEquals(main.getString(R.string.local_recordings_fragment_open_with_context_menu), String.valueOf(items.getAdapter().getItem(2)));
        items.performItemClick(null, 2, 2);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.local_recordings_fragment_open_with_context_menu), String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        assertOpens(view, new File(motion, "clip.mp4"));
    }
}
