package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import app.server.Server;
import enstone.camg.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Job 8: the viewer plays a recording stored on the camera phone over the peer connection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowClipRecorder.class, ShadowClipPlayer.class})
public class RemoteVideoPlayerTest {
    private final Server server = Server.start(0);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void viewerPlaysPausesSeeksAndEndsARecordingOfTheCamera() throws Exception {
        // The camera phone's permanent recorder records 3 s of its green picture.
        Phones phones = new Phones(server);
        phones.deviceCamera(Phones.picture(0x00ff00));
        phones.deviceToken();
        DownloadService recorder = Phones.startService(phones.device, DownloadService.class, new Intent().putExtra("en", true));
        phones.run(3000);
        recorder.onDestroy();
        File folder = new File(phones.device.getExternalFilesDir(null), "usrdir/recordings/permanent");
        phones.runUntil(() -> folder.list().length == 1 && folder.list()[0].endsWith(".mp4"));
        File clip = new File(folder, folder.list()[0]);
        ShadowMediaPlayer.MediaInfo media = ShadowClipPlayer.clip(clip);
        assertTrue(media.duration > 2000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(phones.device, Uri.fromFile(clip)), media);
        // The camera now sees blue: what the viewer is shown comes from the file.
        phones.device.getSharedPreferences(CameraSensor.PREFS_NAME, 0).edit()
                .putString(CameraSensor.KEY_IMAGE_FILE, Phones.picture(0x0000ff).getPath()).commit();

        arm main = phones.viewerOnline();
        ViewGroup table = main.findViewById(R.id.remote_devicelist_fragment_device_table);
        table.getChildAt(0).performClick();
        Phones.idleUntil(() -> Phones.hub(main) != null && shown(main) instanceof RemoteRecordingsFragment);

        // The user taps the recording in the camera's list.
        phones.runUntil(() -> main.findViewById(R.id.remote_device_local_recordings_fragment_recycleview) != null);
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.remote_device_local_recordings_fragment_recycleview);
        phones.runUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        phones.runUntil(() -> shown(main) instanceof VideoPlayerFragment);
        VideoPlayerFragment player = (VideoPlayerFragment) shown(main);

        // videoplayer-stream-enable and -begin: the recorded green frames and the file's length.
        AtomicReference<Bitmap> frame = new AtomicReference<>();
        player.renderer.addFrameListener(frame::set, 1f);
        phones.runUntil(() -> frame.get() != null);
        int pixel = frame.get().getPixel(frame.get().getWidth() / 2, frame.get().getHeight() / 2);
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 40 && Color.blue(pixel) < 40);
        phones.runUntil(() -> player.durationMs == media.duration && player.seekBar.getProgress() > 0);
        CameraSession2 viewer = phones.callService.p2pController.sessions.get(0);

        // videoplayer-pause from the play/pause button.
        player.requireView().findViewById(R.id.remote_device_local_recordings_video_player_fragment_playpause_imageview).performClick();
        phones.runUntil(() -> player.paused);
        assertFalse(viewer.videoSink.playerHolder.player.isPlaying());

        // videoplayer-seekto: the user drags the bar to its middle.
        SeekBar bar = player.seekBar;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(bar.getMax() / 2);
        drag.onStopTrackingTouch(bar);
        phones.runUntil(() -> Math.abs(viewer.videoSink.playerHolder.player.getCurrentPosition() - media.duration / 2) < 100);

        // videoplayer-end: back to the list; the camera stops playing and streaming.
        main.getOnBackPressedDispatcher().onBackPressed();
        phones.runUntil(() -> viewer.videoSink.playerHolder == null && !viewer.sending);
        assertTrue(shown(main) instanceof RemoteRecordingsFragment);
    }

    private static Object shown(arm main) {
        return Phones.hub(main).getChildFragmentManager().findFragmentById(R.id.remote_device_single_fragment_main_container);
    }
}
