/*
 * Static one-line wrappers around single platform calls on camera, audio, network-policy and
 * activity objects, some passing fixed arguments so callers need not repeat them.
 */
package app.core;

import android.app.Activity;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.security.NetworkSecurityPolicy;

public abstract class PlatformCalls {
    public static InputConfiguration createInputConfiguration(int width, int height, int format) {
        return new InputConfiguration(width, height, format);
    }

    public static void doNothing() {
    }

    public static AudioDeviceInfo[] getAudioDevices(AudioManager audioManager) {
        return audioManager.getDevices(2);
    }

    public static int[] getValidOutputFormats(StreamConfigurationMap streamConfigurationMap) {
        // Asks which output formats can be produced from the fixed input format 34.
        return streamConfigurationMap.getValidOutputFormatsForInput(34);
    }

    public static void isCleartextPermitted(NetworkSecurityPolicy networkSecurityPolicy) {
        networkSecurityPolicy.isCleartextTrafficPermitted();
    }

    public static void requestPermissions(Activity activity, String[] strArr) {
        // Uses the fixed request code 12345, so the activity's permission-result handling must
        // check for that code to recognise the reply.
        activity.requestPermissions(strArr, 12345);
    }

    public static void setPreferredDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }
}
