package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import enstone.camg.app.R;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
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
            byte[] clip = new byte[16384];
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

    @Test
    public void clipWithSoundShowsEachSecondInTurnThroughAPause() throws Exception {
        try (DriveFixture f = new DriveFixture(true)) {
            // 4 s of video and 3 s of six-channel sound.
            f.drive.put(DriveFixture.EMAIL, f.clipPath("clip.mp4"), "video/mp4", new byte[32768], Instant.parse("2026-01-01T10:00:00Z"));
            ShadowHttpMediaExtractor.withSound(6, 4000, 3_000_000L);
            Activity main = f.openCloudRecordings();
            DriveFixture.waitForList(main, 1);
            ((RecyclerView) main.findViewById(R.id.gdrive_recordings_fragment_recycleview)).getChildAt(0).performClick();
            DriveFixture.idle();
            View status = main.findViewById(R.id.gdrive_recordings_video_player_fragment_status_linearlayout);
            DriveFixture.waitFor(() -> status.getVisibility() == View.GONE);
            TextView position = main.findViewById(R.id.gdrive_recordings_video_player_fragment_play_duration_textview);
            List<String> shown = new ArrayList<>(List.of(position.getText().toString()));
            position.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                public void afterTextChanged(Editable text) {
                    if (!shown.get(shown.size() - 1).equals(text.toString())) {
                        shown.add(text.toString());
                    }
                }
            });
            // The user pauses at 0:02 and plays on.
            View playPause = main.findViewById(R.id.gdrive_recordings_video_player_fragment_playpause_imageview);
            DriveFixture.waitFor(() -> "0:02".equals(position.getText().toString()));
            playPause.performClick();
            DriveFixture.waitFor(playPause::isEnabled);
            playPause.performClick();
            SeekBar bar = main.findViewById(R.id.gdrive_recordings_video_player_fragment_play_seekbar);
            DriveFixture.waitFor(() -> bar.getProgress() == bar.getMax());
            // Played to its end, the clip stays there.
            f.phones.run(2000);
            assertEquals(List.of("0:00", "0:01", "0:02", "0:03", "0:04"), shown);
        }
    }
}
