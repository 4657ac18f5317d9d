package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import app.server.Server;
import enstone.camg.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.annotation.GraphicsMode;

/** Job 7: the viewer lists, previews and removes the recordings stored on the camera phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = ShadowClipRecorder.class)
public class RemoteRecordingsTest {
    private final Server server = Server.start(0);

    @After
    public void stop() {
        server.stop();
    }

    private Phones phones;
    private arm main;
    private File dir;
    private String clip;

    /** The camera phone records a clip; the viewer opens the camera's recordings tab, which lists it. */
    private RecyclerView recordingsTab() throws Exception {
        phones = new Phones(server);
        phones.deviceCamera(Phones.picture(0x00c000));
        phones.deviceToken();
        // The camera phone's permanent recorder records a clip of the camera's green frames.
        DownloadService recorder = Phones.startService(phones.device, DownloadService.class, new Intent().putExtra("en", true));
        phones.running(recorder);
        phones.run(2000);
        recorder.onDestroy();
        phones.run(500);
        dir = new File(phones.device.getExternalFilesDir(null), "usrdir/recordings/permanent");
        String[] files = dir.list();
        assertEquals(1, files.length);

        // ShadowClipRecorder wrote the camera's frames into the clip; Robolectric's media retriever is given
        // the clip's first frame (the thumbnail is made of it).
        clip = new File(dir, files[0]).getCanonicalPath();
        DataSource.setFileDescriptorTransform((fd, offset) -> path(fd));
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(clip, 1000000, firstFrame(new File(clip)));
        main = phones.viewerOnline();
        ViewGroup table = main.findViewById(R.id.remote_devicelist_fragment_device_table);
        table.getChildAt(0).performClick();
        Phones.idleUntil(() -> Phones.hub(main) != null);
        Phones.tab(main, R.id.remote_single_device_fragment_menu_recordings_id);
        phones.runUntil(() -> main.findViewById(R.id.remote_device_local_recordings_fragment_recycleview) != null);
        RecyclerView list = main.findViewById(R.id.remote_device_local_recordings_fragment_recycleview);
        phones.runUntil(() -> list.getChildCount() == 1);
        String row = RemotePhone.texts(list.getChildAt(0));
        assertTrue(row, row.contains(files[0]));
        return list;
    }

    /** The viewer picks an item of the row's context menu. */
    private void menu(RecyclerView list, int label) {
        list.getChildAt(0).performLongClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        String item = main.getString(label);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(menu.getAdapter().getItem(i)))) {
                menu.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void viewerListsPreviewsAndRemovesTheCamerasRecording() throws Exception {
        RecyclerView list = recordingsTab();

        // recording-thumbnail-get: the camera phone makes the clip's thumbnail and sends it.
        String tag = main.getString(R.string.remote_device_local_recordings_fragment_recording_thumbnail_imageview_tag);
        phones.runUntil(() -> list.getChildCount() == 1 && green(((ImageView) list.getChildAt(0).findViewWithTag(tag)).getDrawable()));

        // recording-remove from the row's menu: the file goes on the camera phone, the list empties.
        menu(list, R.string.remote_device_local_recordings_fragment_delete_context_menu);
        phones.runUntil(() -> list.getChildCount() == 0 && main.findViewById(
                R.id.remote_device_local_recordings_fragment_norec_linearlayout).getVisibility() == View.VISIBLE);
        assertEquals(0, dir.list().length);
    }

    /** download-start from the row's menu: the camera phone's file lands in the viewer's downloads, listed as done. */
    @Test
    public void viewerDownloadsTheCamerasRecording() throws Exception {
        RecyclerView list = recordingsTab();
        byte[] recorded = java.nio.file.Files.readAllBytes(new File(clip).toPath());

        menu(list, R.string.remote_device_local_recordings_fragment_download_context_menu);
        File saved = new File(phones.viewer.getExternalFilesDir(null), "usrdir/downloads/" + new File(clip).getName());
        phones.runUntil(() -> saved.length() == recorded.length && main.downloadsDialog.pendingDownloads.size() == 1
                && ((CacheKey) main.downloadsDialog.pendingDownloads.get(0)).payload.trackIndex == DownloadState.STATUS_DONE);
        assertArrayEquals(recorded, java.nio.file.Files.readAllBytes(saved.toPath()));
    }

    /**
     * download-cancel from the downloads dialog: the camera phone's storage gives a quarter of a large recording and
     * stalls, so the download is still running when the user taps the row's cancel icon; the camera phone stops
     * reading, the row shows the download cancelled by the user, and no downloaded file is made.
     */
    @Test
    public void viewerCancelsTheDownloadOfTheCamerasRecording() throws Exception {
        RecyclerView list = recordingsTab();
        java.nio.file.Files.write(new File(clip).toPath(), new byte[1 << 20], java.nio.file.StandardOpenOption.APPEND);
        // The camera's reader thread reads the whole file at once and queues every 1 KB chunk on the main looper, which
        // sends them all in one step: its storage gives a quarter of the file, then stalls until the reader closes it.
        long given = new File(clip).length() / 4;
        java.util.concurrent.atomic.AtomicReference<Stalling> storage = new java.util.concurrent.atomic.AtomicReference<>();
        Shadows.shadowOf(phones.device.getContentResolver()).registerInputStreamSupplier(android.net.Uri.fromFile(new File(clip)), () -> {
            storage.set(new Stalling(new File(clip), given));
            return storage.get();
        });
        menu(list, R.string.remote_device_local_recordings_fragment_download_context_menu);
        phones.runUntil(() -> main.downloadsDialog.pendingDownloads.size() == 1
                && sent().trackIndex == DownloadState.STATUS_WRITING && sent().timestampUs == given);

        // The user opens the downloads dialog and taps the running download's cancel icon.
        main.findViewById(R.id.main_activity_download_list_imageview).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = main.downloadsDialog.findViewById(R.id.remote_downloads_dialog_recyclerview);
        rows.getChildAt(0).findViewWithTag(main.getString(R.string.remote_downloads_dialog_icon_imageview_tag)).performClick();
        String info = main.getString(R.string.remote_downloads_dialog_info_textview_tag);
        String cancelled = main.getString(R.string.remote_downloads_dialog_cancel_reason_download_cancelled_by_user);
        // The camera phone closes the file (download-cancel), the row (a new view) shows the reason.
        phones.runUntil(() -> storage.get().closed.getCount() == 0 && rows.getChildCount() == 1 && cancelled.contentEquals(
                ((android.widget.TextView) rows.getChildAt(0).findViewWithTag(info)).getText()));
        assertEquals(given, sent().timestampUs);
        assertTrue(phones.callService.p2pController.sessions.get(0).pendingTasks.isEmpty());
        assertFalse(new File(phones.viewer.getExternalFilesDir(null), "usrdir/downloads/" + new File(clip).getName()).exists());
    }

    /** The download as the downloads dialog lists it. */
    private UriRecord sent() {
        return ((CacheKey) main.downloadsDialog.pendingDownloads.get(0)).payload;
    }

    /** The camera phone's storage: gives the file's first {@code given} bytes, then a read waits until closed. */
    private static final class Stalling extends java.io.FilterInputStream {
        final java.util.concurrent.CountDownLatch closed = new java.util.concurrent.CountDownLatch(1);
        private long left;

        Stalling(File file, long given) {
            super(open(file));
            this.left = given;
        }

        private static java.io.InputStream open(File file) {
            try {
                return new java.io.FileInputStream(file);
            } catch (java.io.FileNotFoundException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public int read(byte[] b, int off, int len) throws java.io.IOException {
            if (left == 0) {
                try {
                    closed.await(60, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                throw new java.io.IOException("Stream Closed");
            }
            int n = super.read(b, off, (int) Math.min(len, left));
            left -= Math.max(n, 0);
            return n;
        }

        @Override
        public void close() throws java.io.IOException {
            closed.countDown();
            super.close();
        }
    }

    /** A picture whose middle is the camera's green (not the placeholder icon). */
    private static boolean green(android.graphics.drawable.Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap picture = ((BitmapDrawable) drawable).getBitmap();
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        return Color.alpha(middle) == 255 && Color.green(middle) > 150 && Color.red(middle) < 60 && Color.blue(middle) < 60;
    }

    /** The first frame that ShadowClipRecorder wrote into a clip. */
    private static Bitmap firstFrame(File clip) throws java.io.IOException {
        try (java.io.DataInputStream in = new java.io.DataInputStream(new java.io.FileInputStream(clip))) {
            in.readInt();
            byte[] picture = new byte[in.readInt()];
            in.readFully(picture);
            return BitmapFactory.decodeByteArray(picture, 0, picture.length);
        }
    }

    /** The file an open descriptor of this process reads. */
    private static String path(java.io.FileDescriptor fd) {
        try {
            int number = org.robolectric.util.ReflectionHelpers.getField(fd, "fd");
            return java.nio.file.Files.readSymbolicLink(java.nio.file.Paths.get("/proc/self/fd/" + number)).toString();
        } catch (java.io.IOException e) {
            return fd.toString();
        }
    }
}
