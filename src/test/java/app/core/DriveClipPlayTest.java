package app.core;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import enstone.camg.app.R;

import java.time.Instant;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 3: a clip of the list plays from Drive (alt=media with the bearer token). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHttpMediaExtractor.class)
public class DriveClipPlayTest {

    @Test
    public void clipPlaysFromDrive() throws Exception {
        try (DriveFixture f = new DriveFixture(true)) {
            byte[] clip = new byte[4096];
            new Random(3).nextBytes(clip);
            f.drive.put(DriveFixture.EMAIL, f.clipPath("clip.mp4"), "video/mp4", clip, Instant.parse("2026-01-01T10:00:00Z"));
            Activity main = f.openCloudRecordings();
            RecyclerView list = main.findViewById(R.id.gdrive_recordings_fragment_recycleview);
            DriveFixture.waitForList(main, 1);
            list.getChildAt(0).performClick();
            DriveFixture.idle();
            TextView total = main.findViewById(R.id.gdrive_recordings_video_player_fragment_play_duration_total_textview);
            View status = main.findViewById(R.id.gdrive_recordings_video_player_fragment_status_linearlayout);
            // Opened (the loading line goes) with the clip's 2 s, and played to its end.
            DriveFixture.waitFor(() -> status.getVisibility() == View.GONE && "0:02".equals(total.getText().toString())
                    && "0:02".equals(((TextView) main.findViewById(R.id.gdrive_recordings_video_player_fragment_play_duration_textview)).getText().toString()));
            assertArrayEquals(clip, ShadowHttpMediaExtractor.lastFetched);
        }
    }
}
