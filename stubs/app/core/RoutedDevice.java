// Stand-in for a renamed class of ExoPlayer (media3-exoplayer): the audio device playback is routed to.
package app.core;

import android.media.AudioDeviceInfo;

/** The routed audio device (null when unknown). */
public class RoutedDevice {
    public final AudioDeviceInfo device;

    public RoutedDevice(AudioDeviceInfo device) {
        this.device = device;
    }
}
