/*
 * Sets up an RTC connection of kind "device". Once its peer channel is ready, it subscribes one
 * CameraCommandHandler2 per camera, motion-sensor, recorder, player and device-info event, each
 * bound to this session and its own index. onClosed drops the stored socket, and a later
 * onPeerReady stores a new one and registers a fresh set of handlers on it.
 */
package app.core;

import android.app.Application;
import android.os.Looper;

import org.webrtc.PeerConnectionFactory;

public final class DeviceSession extends RtcConnection {
    public static final int PRIORITY_DEFAULT = 0;
    public CameraSession socket;
    public final RtcManager owner;

    public DeviceSession(RtcManager rtcManager, Application application, Looper looper, PeerConnectionFactory peerConnectionFactory, String str, AccountInfo profile, long j, ToggleFlags preferences) {
        // Channel options are built with false and the given toggle flags; an ApiInfo for the
        // application is registered next and not kept.
        super(looper, peerConnectionFactory, str, profile, j, "device", new ChannelOptions(false, preferences));
        this.owner = rtcManager;
        new ApiInfo(application).register();
    }

    @Override
    public final void onPeerReady(CameraSession cameraSession) {
        this.socket = cameraSession;
        // The handler index, not the order of registration, tells events apart (motion-sensor
        // settings is 1, screen capture is 0), so keep each event name paired with its index when
        // editing.
        cameraSession.on("screencapture-data", new CameraCommandHandler2(this, 0));
        this.socket.on("camerastatus-changed", new CameraCommandHandler2(this, 6));
        this.socket.on("orientation-changed", new CameraCommandHandler2(this, 7));
        this.socket.on("camerasettings-changed", new CameraCommandHandler2(this, 8));
        this.socket.on("camerascapabilities-changed", new CameraCommandHandler2(this, 9));
        this.socket.on("download-data", new CameraCommandHandler2(this, 10));
        this.socket.on("deviceinfo", new CameraCommandHandler2(this, 11));
        this.socket.on("newevent", new CameraCommandHandler2(this, 12));
        this.socket.on("motionsensor-state-changed", new CameraCommandHandler2(this, 13));
        this.socket.on("motionsensor-status-changed", new CameraCommandHandler2(this, 14));
        this.socket.on("motionsensor-settings-changed", new CameraCommandHandler2(this, 1));
        this.socket.on("permarecorder-state-changed", new CameraCommandHandler2(this, 2));
        this.socket.on("permarecorder-status-changed", new CameraCommandHandler2(this, 3));
        this.socket.on("permarecorder-settings-changed", new CameraCommandHandler2(this, 4));
        this.socket.on("videoplayer-positionchanged", new CameraCommandHandler2(this, 5));
    }

    @Override
    public final void onClosed() {
        // Cleared so code reading socket sees no live channel until the next onPeerReady.
        this.socket = null;
    }
}
