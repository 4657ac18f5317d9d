package app.core;

import android.content.Intent;
import android.widget.Spinner;

import app.server.Server;
import enstone.camg.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: the viewer changes the camera's permanent recorder over the peer connection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemotePermaRecorderSettingsTest {
    private final Server server = Server.start(0);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void viewerSetsTheCamerasPermanentRecorder() throws Exception {
        Phones phones = new Phones(server);
        phones.deviceCamera(Phones.picture(0x202020));
        phones.deviceToken();
        // The camera phone's permanent recorder runs.
        DownloadService recorder = Phones.startService(phones.device, DownloadService.class, new Intent().putExtra("en", true));
        phones.running(recorder);
        arm main = phones.viewerOnline();

        // The viewer opens the recorder tab and picks the low quality: permarecorder-settings-set
        // reaches the running recorder, and permarecorder-settings-changed comes back.
        RemoteDevicePermaRecorderFragment page = Phones.openTab(main, R.id.remote_single_device_fragment_menu_permarecorder_id, RemoteDevicePermaRecorderFragment.class);
        phones.run(1000);
        Spinner quality = page.requireView().findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_quality_spinner);
        quality.setSelection(2);
        phones.runUntil(() -> recorder.recorderState().quality == 100);
        phones.runUntil(() -> Integer.valueOf(100).equals(page.settings.tertiary));
    }
}
