package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import enstone.camg.app.R;

import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the viewer's cloud recordings list the camera's clips in its Drive folder, newest first. */
@RunWith(RobolectricTestRunner.class)
public class DriveRecordingsListTest {

    static String name(View row) {
        return ((TextView) row.findViewWithTag(row.getContext().getString(R.string.gdrive_recordings_fragment_recording_name_textview_tag))).getText().toString();
    }

    @Test
    public void listShowsClipsNewestFirst() throws Exception {
        try (DriveFixture f = new DriveFixture(true)) {
            f.drive.put(DriveFixture.EMAIL, f.clipPath("older.mp4"), "video/mp4", new byte[10], Instant.parse("2026-01-01T10:00:00Z"));
            f.drive.put(DriveFixture.EMAIL, f.clipPath("newer.mp4"), "video/mp4", new byte[20], Instant.parse("2026-01-02T10:00:00Z"));
            f.drive.put(DriveFixture.EMAIL, "elsewhere/other.mp4", "video/mp4", new byte[5], Instant.parse("2026-01-03T10:00:00Z"));
            Activity main = f.openCloudRecordings();
            RecyclerView list = main.findViewById(R.id.gdrive_recordings_fragment_recycleview);
            DriveFixture.waitForList(main, 2);
            assertEquals("newer.mp4", name(list.getChildAt(0)));
            assertEquals("older.mp4", name(list.getChildAt(1)));

            // The user switches to another app and back; meanwhile the camera uploaded a clip,
            // which the refresh button brings in.
            f.phones.viewerScreen.pause().stop().start().resume();
            f.drive.put(DriveFixture.EMAIL, f.clipPath("newest.mp4"), "video/mp4", new byte[30], Instant.parse("2026-01-04T10:00:00Z"));
            main.findViewById(R.id.gdrive_recordings_fragment_refresh_floatingactionbutton).performClick();
            DriveFixture.waitForList(main, 3);
            assertEquals("newest.mp4", name(list.getChildAt(0)));
        }
    }
}
