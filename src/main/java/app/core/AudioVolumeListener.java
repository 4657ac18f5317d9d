package app.core;

/**
 * Listener of the audio volume watcher of the remote live video screen: a change of the music
 * stream volume moves the screen's volume bar (the watcher's task does the update on the
 * screen's executor).
 */
public final class AudioVolumeListener {
    public final RemoteDeviceVideoFragment fragment;

    public AudioVolumeListener(RemoteDeviceVideoFragment fragment) {
        this.fragment = fragment;
    }
}
