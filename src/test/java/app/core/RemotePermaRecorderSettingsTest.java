package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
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
        // The camera keeps the medium quality; its permanent recorder runs.
        TaggedWrapper stored = new TaggedWrapper(new ApiInfo(phones.device));
        ((TaggedHolder4) stored.target).putInt(200, "permarecorder_recording_quality");
        stored.dispatch();
        DownloadService recorder = Phones.startService(phones.device, DownloadService.class, new Intent().putExtra("en", true));
        phones.running(recorder);
        arm main = phones.viewerOnline();
        String before = Phones.stored(phones.device);

        // The viewer opens the recorder tab: its controls are enabled and show the camera's
        // settings, and opening it changes nothing on the camera.
        RemoteDevicePermaRecorderFragment page = Phones.openTab(main, R.id.remote_single_device_fragment_menu_permarecorder_id, RemoteDevicePermaRecorderFragment.class);
        Spinner quality = page.requireView().findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_quality_spinner);
        phones.runUntil(quality::isEnabled);
        assertEquals(200, ((PermaQualityItem) quality.getSelectedItem()).value);
        phones.run(1000);
        assertEquals(before, Phones.stored(phones.device));

        // The viewer picks the low quality: permarecorder-settings-set reaches the running
        // recorder and its stored settings, and permarecorder-settings-changed comes back.
        Phones.choose(quality, 2);
        phones.runUntil(() -> recorder.recorderState().quality == 100);
        // The settings file is written after the service has taken the change.
        phones.runUntil(() -> Phones.stored(phones.device).contains("\"permarecorder_recording_quality\":100"));
        phones.runUntil(() -> Integer.valueOf(100).equals(page.settings.tertiary));

        // The user switches to another app and back, then the camera's own page sets files of
        // 20 minutes: the viewer's page shows it.
        phones.viewerScreen.pause().stop().start().resume();
        Bundle change = new Bundle();
        change.putLong("recordingDurationNs", 1_200_000_000_000L);
        Phones.cameraChange(recorder, change);
        Spinner length = page.requireView().findViewById(R.id.remote_device_perma_recorder_fragment_recording_settings_duration_spinner);
        phones.runUntil(() -> ((DurationOption) length.getSelectedItem()).value == 1_200_000_000_000L);
    }
}
