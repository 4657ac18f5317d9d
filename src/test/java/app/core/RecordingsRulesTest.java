package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.server.Server;
import enstone.camg.app.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rules under the viewer's recordings jobs, on the camera's side of the data channel: which files a
 * viewer may remove, how the recording list is paged, and how a download the camera refuses ends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordingsRulesTest {
    private final Server server = Server.start(0);
    private Phones phones;
    private arm main;
    private RecordingRepository repository;
    private RtcManager camera;
    private File recordings;

    @After
    public void stop() {
        server.stop();
    }

    /** Six recordings clip0..clip5, two of them of the same time (clip1, clip2), on a connected camera. */
    private void connectedWithSixRecordings() throws Exception {
        connected();
        long[] times = {1_000_000L, 2_000_000L, 2_000_000L, 3_000_000L, 4_000_000L, 5_000_000L};
        for (int i = 0; i < times.length; i++) {
            recording("clip" + i + ".mp4", times[i]);
        }
    }

    /** Both phones from their start; the viewer's connection to the camera is up. */
    private void connected() throws Exception {
        phones = new Phones(server);
        main = phones.viewerWithCameraOnline();
        repository = new ViewModelProviderFactory((ActionBarHost) main).get(BackgroundWorker.class).repository;
        long id = phones.deviceId();
        AtomicReference<RtcManager> found = new AtomicReference<>();
        phones.runUntil(() -> {
            repository.executor.execute(() -> found.set(repository.find(id)));
            return found.get() != null && found.get().isConnected();
        });
        camera = found.get();
        recordings = new File(phones.device.getExternalFilesDir(null), "usrdir/recordings/permanent");
        recordings.mkdirs();
    }

    /** The viewer sends a request over the data channel as its screens do; the camera's answer. */
    private JSONObject ask(String command, JSONObject args) throws Exception {
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        repository.executor.execute(() -> camera.session.socket.request(command, args,
                (ListenerType) call -> answer.set((JSONObject) call.payload), (CallbackType) () -> { }, 5000));
        phones.runUntil(() -> answer.get() != null);
        return answer.get();
    }

    private File recording(String name, long modified) throws Exception {
        File file = new File(recordings, name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        assertTrue(file.setLastModified(modified));
        return file;
    }

    private static JSONObject removal(String name, String... subDirs) throws Exception {
        return new JSONObject().put("subDirs", new JSONArray(subDirs)).put("displayName", name);
    }

    /** Removal, download and playback keep to the user folder: a file outside it is refused, and stays. */
    @Test
    public void removeOrDownloadOfAFileOutsideTheUserFolderOrOfAMissingRecordingAnswersAnError() throws Exception {
        connected();
        File outside = new File(recordings.getParentFile().getParentFile(), "notes.txt");
        Files.write(outside.toPath(), new byte[] {7});
        assertTrue(ask("recording-remove", removal("notes.txt", "recordings", "..")).getBoolean("error"));
        assertTrue(ask("recording-remove", removal("../notes.txt", "recordings")).getBoolean("error"));
        assertTrue(outside.exists());
        File beside = new File(recordings, "../../../notes.txt");
        Files.write(beside.toPath(), new byte[] {7});
        JSONObject besideUri = new JSONObject().put("uri", android.net.Uri.fromFile(beside).toString());
        assertTrue(ask("download-start", besideUri).getBoolean("error"));
        assertTrue(ask("videoplayer-begin", besideUri).getBoolean("error"));
        JSONObject clipUri = new JSONObject().put("uri", android.net.Uri.fromFile(recording("clip.mp4", 1_000_000L)).toString());
        assertFalse(ask("download-start", clipUri).getBoolean("error"));

        assertTrue(ask("recording-remove", removal("gone.mp4", "recordings", "permanent")).getBoolean("error"));
        File kept = recording("kept.mp4", 1_000_000L);
        assertFalse(ask("recording-remove", removal("kept.mp4", "recordings", "permanent")).getBoolean("error"));
        assertFalse(kept.exists());
    }

    /**
     * Six recordings, two of them of the same time across the page's end: a page has four, newest first;
     * the next page starts at the last one's time and leaves out those already shown.
     */
    @Test
    public void theListIsSentInPagesFromTheLastShownRecording() throws Exception {
        connectedWithSixRecordings();
        JSONArray first = ask("recording-list-get", new JSONObject().put("", Long.MAX_VALUE)
                .put("idExcluded", new JSONArray())).getJSONArray("items");
        assertEquals(4, first.length());
        assertEquals("clip5.mp4", first.getJSONObject(0).getString("name"));
        long last = first.getJSONObject(3).getLong("modified");
        assertEquals(2_000_000L, last);

        JSONArray shown = new JSONArray().put(first.getJSONObject(3).getInt("id"));
        JSONArray second = ask("recording-list-get", new JSONObject().put("", last).put("idExcluded", shown))
                .getJSONArray("items");
        List<String> names = new ArrayList<>();
        for (JSONArray page : new JSONArray[] {first, second}) {
            for (int i = 0; i < page.length(); i++) {
                names.add(page.getJSONObject(i).getString("name"));
            }
        }
        assertEquals(6, names.size());
        assertEquals(6, new java.util.HashSet<>(names).size());
        assertEquals("clip0.mp4", names.get(5));
    }

    /**
     * The viewer's recordings tab of a camera with six recordings (two of one time across the page's end) shows the
     * first page of four; scrolled to the end, it appends the rest, each once, until a page comes back empty.
     */
    @Test
    public void theViewersListLoadsTheNextPagesAsItIsScrolledToTheEnd() throws Exception {
        connectedWithSixRecordings();
        ((android.view.ViewGroup) main.findViewById(R.id.remote_devicelist_fragment_device_table)).getChildAt(0).performClick();
        Phones.idleUntil(() -> Phones.hub(main) != null);
        Phones.tab(main, R.id.remote_single_device_fragment_menu_recordings_id);
        phones.runUntil(() -> main.findViewById(R.id.remote_device_local_recordings_fragment_recycleview) != null);
        RecyclerView list = main.findViewById(R.id.remote_device_local_recordings_fragment_recycleview);
        RemoteDeviceLocalRecordingsFragment tab = (RemoteDeviceLocalRecordingsFragment) ((RecordingsAdapter) list.getAdapter()).data;
        phones.runUntil(() -> list.getAdapter().getItemCount() == 4 && !tab.loading);

        list.scrollBy(0, 100_000);
        phones.runUntil(() -> list.getAdapter().getItemCount() == 6 && !tab.loading);
        list.scrollBy(0, 100_000);
        phones.runUntil(() -> !tab.loading);
        phones.run(500);
        List<String> names = new ArrayList<>();
        for (Object entry : tab.recordingItems) {
            names.add(((DriveFileEntry) entry).fileRef.name);
        }
        assertEquals(List.of("clip5.mp4", "clip4.mp4", "clip3.mp4"), names.subList(0, 3));
        assertEquals(6, new java.util.HashSet<>(names).size());
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(RemotePhone.texts(list.getChildAt(list.getChildCount() - 1)).contains("clip0.mp4"));
    }

    /** The viewer listed a recording that is gone when it downloads it: the download ends, the dialog says why. */
    @Test
    public void downloadOfARecordingThatIsGoneEndsWithItsReasonShown() throws Exception {
        connected();
        File clip = recording("clip.mp4", 1_000_000L);
        JSONObject item = ask("recording-list-get", new JSONObject().put("", Long.MAX_VALUE)
                .put("idExcluded", new JSONArray())).getJSONArray("items").getJSONObject(0);
        assertTrue(clip.delete());
        DriveFileEntry entry = ListReplyHandler.toEntry(item);
        repository.executor.execute(new QueuedTask(repository, phones.deviceId(), entry.key, entry.fileRef.name, entry.fileRef, 5));
        phones.runUntil(() -> main.downloadsDialog.pendingDownloads.size() == 1
                && ((CacheKey) main.downloadsDialog.pendingDownloads.get(0)).payload.trackIndex == DownloadState.STATUS_CANCELLED);
        assertEquals(DownloadCallback.CODE_START_FAILED, ((CacheKey) main.downloadsDialog.pendingDownloads.get(0)).payload.type);

        main.findViewById(R.id.main_activity_download_list_imageview).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = main.downloadsDialog.findViewById(R.id.remote_downloads_dialog_recyclerview);
        TextView info = rows.getChildAt(0).findViewWithTag(main.getString(R.string.remote_downloads_dialog_info_textview_tag));
        assertEquals(main.getString(R.string.remote_downloads_dialog_cancel_reason_unable_to_create_file), info.getText().toString());
        assertFalse(new File(phones.viewer.getExternalFilesDir(null), "usrdir/downloads/clip.mp4").exists());
    }
}
