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

/**
 * Job 5: an expired Drive token is refused by Drive; the app asks the server again and lists with
 * the new one. Once the camera's cloud is unlinked there is no token: the list says so.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveTokenTest {

    @Test
    public void expiredTokenIsAskedForAgainAndRefusedOneShowsMessage() throws Exception {
        try (DriveFixture f = new DriveFixture(true)) {
            f.drive.put(DriveFixture.EMAIL, f.clipPath("clip.mp4"), "video/mp4", new byte[10], Instant.parse("2026-01-01T10:00:00Z"));
            Activity main = f.openCloudRecordings();
            RecyclerView list = main.findViewById(R.id.gdrive_recordings_fragment_recycleview);
            View refresh = main.findViewById(R.id.gdrive_recordings_fragment_refresh_floatingactionbutton);
            View warning = main.findViewById(R.id.gdrive_recordings_fragment_warning_linearlayout);
            DriveFixture.waitForList(main, 1);

            f.server.expireCloudTokens();
            refresh.performClick();
            DriveFixture.waitForList(main, 1);
            assertEquals(View.GONE, warning.getVisibility());

            f.setCloud("");
            refresh.performClick();
            DriveFixture.waitFor(() -> warning.getVisibility() == View.VISIBLE);
            assertEquals(main.getString(R.string.gdrive_recordings_fragment_no_cloud_account),
                    ((TextView) main.findViewById(R.id.gdrive_recordings_fragment_warning_textview)).getText().toString());
            assertEquals(0, list.getChildCount());
        }
    }
}
