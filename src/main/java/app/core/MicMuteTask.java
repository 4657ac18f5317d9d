package app.core;

import java.util.ArrayList;

/**
 * Work for the worker thread of the {@link RecordingRepository}: mutes (or unmutes) the phone's
 * microphone and its audio track towards every connected device, i.e. the talk-back audio the live
 * video screen sends. A connection without a live peer is skipped.
 */
public final class MicMuteTask implements Runnable {
    public final int kind;
    public final RecordingRepository repository;
    public final boolean muted;

    public MicMuteTask(int kind, RecordingRepository repository, boolean muted) {
        this.kind = kind;
        this.repository = repository;
        this.muted = muted;
    }

    @Override
    public void run() {
        // The phone's microphone itself (the engine starts it muted)...
        if (this.repository.engine != null) {
            this.repository.engine.audioDeviceModule.setMicrophoneMute(this.muted);
        }
        ArrayList<RtcManager> managers = this.repository.managers;
        if (managers == null) {
            return;
        }
        // ...and its track towards each device.
        for (RtcManager manager : managers) {
            DeviceSession session = manager.session;
            if (session == null || session.peerWrapper == null) {
                continue;
            }
            session.localAudioTrack.setEnabled(!this.muted);
        }
    }
}
