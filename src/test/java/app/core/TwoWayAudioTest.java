package app.core;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import app.server.Server;
import enstone.camg.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.audio.JavaAudioDeviceModule;

/** Job 3: the live screen's sound and microphone buttons switch the two ways of the call's audio. */
@RunWith(RobolectricTestRunner.class)
public class TwoWayAudioTest {
    private final Server server = Server.start(0);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void viewerHearsTheCameraAndTalksToIt() throws Exception {
        Phones phones = new Phones(server);
        // Each phone's microphone hears a tone: the viewer's at half, the camera's at a quarter of full scale.
        phones.viewer.getSharedPreferences(JavaAudioDeviceModule.PREFS_NAME, 0).edit()
                .putString(JavaAudioDeviceModule.KEY_SOUND_FILE, tone(0.5).getPath()).commit();
        phones.device.getSharedPreferences(JavaAudioDeviceModule.PREFS_NAME, 0).edit()
                .putString(JavaAudioDeviceModule.KEY_SOUND_FILE, tone(0.25).getPath()).commit();
        arm main = phones.viewerWithCameraOnline();
        RemoteDeviceVideoFragment live = Phones.openLive(main);
        JavaAudioDeviceModule viewerAudio = live.viewModel.instance.engine.audioDeviceModule;
        JavaAudioDeviceModule cameraAudio = phones.callService.p2pController.engine.audioDeviceModule;
        phones.run(500);
        // Both start muted: no one hears anything.
        assertEquals(0f, viewerAudio.speakerLevel(), 0f);
        assertEquals(0f, cameraAudio.speakerLevel(), 0f);

        live.requireView().findViewById(R.id.remote_device_video_live_fragment_volume_imageview).performClick();
        phones.runUntil(() -> viewerAudio.speakerLevel() > 0f);
        assertEquals(0.25f, viewerAudio.speakerLevel(), 0.01f);

        live.requireView().findViewById(R.id.remote_device_video_live_fragment_mic_imageview).performClick();
        phones.runUntil(() -> cameraAudio.speakerLevel() > 0f);
        assertEquals(0.5f, cameraAudio.speakerLevel(), 0.01f);

        live.requireView().findViewById(R.id.remote_device_video_live_fragment_mic_imageview).performClick();
        phones.runUntil(() -> cameraAudio.speakerLevel() == 0f);
        // The viewer still hears the camera (its speaker plays block after block).
        phones.runUntil(() -> viewerAudio.speakerLevel() > 0f);
        assertEquals(0.25f, viewerAudio.speakerLevel(), 0.01f);
    }

    /** A mono 16-bit WAV file of a square wave (100 Hz at 48 kHz) of the given amplitude. */
    private static File tone(double amplitude) throws Exception {
        byte[] pcm = new byte[48000 * 2 / 10];
        short high = (short) Math.round(amplitude * Short.MAX_VALUE);
        for (int i = 0; i < pcm.length / 2; i++) {
            short v = (i / 240) % 2 == 0 ? high : (short) -high;
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        File file = File.createTempFile("microphone", ".wav");
        file.deleteOnExit();
        AudioFormat format = new AudioFormat(48000, 16, 1, true, false);
        AudioSystem.write(new AudioInputStream(new java.io.ByteArrayInputStream(pcm), format, pcm.length / 2),
                AudioFileFormat.Type.WAVE, file);
        return file;
    }
}
