package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import enstone.camg.app.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rules the Drive jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DriveRulesTest {

    /** Only a refused token makes the app ask the server again, not other Bearer errors. */
    @Test
    public void refusedTokenIsToldFromOtherBearerErrors() {
        List<HttpHeader> invalid = List.of(new HttpHeader("WWW-Authenticate", "Bearer realm=\"x\", error=\"invalid_token\""));
        List<HttpHeader> scope = List.of(new HttpHeader("www-authenticate", "Bearer error=\"insufficient_scope\""));
        assertTrue(DriveFileLister.isUnauthorized(null, 401, invalid));
        assertTrue(DriveFileLister.isUnauthorized(null, 401, List.of()));
        assertFalse(DriveFileLister.isUnauthorized(null, 401, scope));
        assertFalse(DriveFileLister.isUnauthorized(null, 403, List.of()));
    }

    /**
     * The sync uploads only the recordings Drive does not have yet, and only clips and snapshots
     * (newest first: the clip Drive has, a note, then a new snapshot).
     */
    @Test
    public void syncSkipsRecordingsDriveHasAndOtherFiles() throws Exception {
        try (DriveFixture f = new DriveFixture()) {
            f.drive.put(DriveFixture.EMAIL, f.clipPath("had.mp4"), "video/mp4", new byte[] {1}, Instant.parse("2026-01-01T10:00:00Z"));
            File dir = DriveFixture.motionFolder();
            String[] names = {"new.jpg", "note.txt", "had.mp4"};
            for (int i = 0; i < names.length; i++) {
                File file = new File(dir, names[i]);
                Files.write(file.toPath(), new byte[] {2, 2});
                file.setLastModified(1_700_000_000_000L + i * 60_000L);
            }
            f.startMotionSensor();
            DriveFixture.waitFor(() -> f.drive.content(DriveFixture.EMAIL, f.clipPath("new.jpg")) != null);
            assertEquals(1, java.util.Collections.frequency(f.drive.paths(DriveFixture.EMAIL), f.clipPath("had.mp4")));
            assertNull(f.drive.content(DriveFixture.EMAIL, f.clipPath("note.txt")));
        }
    }

    /** Deleting a clip that Drive no longer has keeps the row and shows the delete error. */
    @Test
    public void deletingMissingClipShowsDeleteError() throws Exception {
        try (DriveFixture f = new DriveFixture(true)) {
            f.drive.put(DriveFixture.EMAIL, f.clipPath("clip.mp4"), "video/mp4", new byte[10], Instant.parse("2026-01-01T10:00:00Z"));
            Activity main = f.openCloudRecordings();
            DriveFixture.waitForList(main, 1);
            f.drive.delete(DriveFixture.EMAIL, f.clipPath("clip.mp4"));
            RecyclerView list = main.findViewById(R.id.gdrive_recordings_fragment_recycleview);
            list.getChildAt(0).performLongClick();
            DriveFixture.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            View warning = main.findViewById(R.id.gdrive_recordings_fragment_warning_linearlayout);
            DriveFixture.waitFor(() -> warning.getVisibility() == View.VISIBLE);
            assertEquals(main.getString(R.string.gdrive_recordings_fragment_an_error_occurred, "gdriveApiDeleteFilesError"),
                    ((TextView) main.findViewById(R.id.gdrive_recordings_fragment_warning_textview)).getText().toString());
            assertEquals(1, list.getChildCount());
        }
    }
}
