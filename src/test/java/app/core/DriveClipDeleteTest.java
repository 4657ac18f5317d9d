package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import enstone.camg.app.R;

import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: a clip is deleted from the list through its context menu. */
@RunWith(RobolectricTestRunner.class)
public class DriveClipDeleteTest {

    @Test
    public void deleteFromContextMenuRemovesClip() throws Exception {
        try (DriveFixture f = new DriveFixture(true)) {
            f.drive.put(DriveFixture.EMAIL, f.clipPath("older.mp4"), "video/mp4", new byte[10], Instant.parse("2026-01-01T10:00:00Z"));
            f.drive.put(DriveFixture.EMAIL, f.clipPath("newer.mp4"), "video/mp4", new byte[10], Instant.parse("2026-01-02T10:00:00Z"));
            Activity main = f.openCloudRecordings();
            RecyclerView list = main.findViewById(R.id.gdrive_recordings_fragment_recycleview);
            DriveFixture.waitForList(main, 2);
            list.getChildAt(0).performLongClick();
            DriveFixture.idle();
            ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            String delete = main.getString(R.string.gdrive_recordings_fragment_delete_context_menu);
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                if (delete.equals(String.valueOf(menu.getAdapter().getItem(i)))) {
                    menu.performItemClick(null, i, i);
                }
            }
            DriveFixture.waitForList(main, 1);
            assertEquals("older.mp4", DriveRecordingsListTest.name(list.getChildAt(0)));
            assertNull(f.drive.content(DriveFixture.EMAIL, f.clipPath("newer.mp4")));
            assertNotNull(f.drive.content(DriveFixture.EMAIL, f.clipPath("older.mp4")));
        }
    }
}
