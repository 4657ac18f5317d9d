package app.core;

import org.webrtc.AudioTrack;

/**
 * Work for the worker thread of the {@link RecordingRepository} on the connection to one device
 * (the live video screen asks for it when it shows or hides). The kind says what:
 * <ul>
 *   <li>0: a screen of the device shows ({@code true}: the connection is opened when there is
 *   none) or hides; the connection itself stays, the device list keeps it;</li>
 *   <li>1: the sound of the device is played ({@code true}) or muted;</li>
 *   <li>2: the device's live video is asked for ({@code true}) or stopped.</li>
 * </ul>
 * Without the flag (device list) the task opens the connection.
 */
public final class RecordingTask implements Runnable {
    public final RecordingRepository repository;
    public final long deviceId;
    public final boolean enabled;
    public final int kind;

    public RecordingTask(RecordingRepository repository, long deviceId, int kind) {
        this(repository, deviceId, true, kind);
    }

    public RecordingTask(RecordingRepository repository, long deviceId, boolean enabled, int kind) {
        this.repository = repository;
        this.deviceId = deviceId;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        RtcManager manager = this.repository.find(this.deviceId);
        if (manager == null) {
            return;
        }
        switch (this.kind) {
            case 1:
                setRemoteAudio(manager, this.enabled);
                return;
            case 2:
                manager.setStreaming(this.enabled);
                return;
            default:
                if (this.enabled) {
                    manager.startConnection(false, false, true);
                }
                RecordingRepository.updateTimestamp(this.repository, this.deviceId);
                RecordingRepository.flushPending(this.repository);
                return;
        }
    }

    private static void setRemoteAudio(RtcManager manager, boolean enabled) {
        DeviceSession session = manager.session;
        if (session == null || session.peerWrapper == null) {
            return;
        }
        // The tracks received from the device.
        for (Object track : session.peerWrapper.tracks) {
            if (track instanceof AudioTrack) {
                ((AudioTrack) track).setEnabled(enabled);
            }
        }
    }
}
