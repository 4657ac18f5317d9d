package app.core;

import org.webrtc.EglBase;

/**
 * A viewer asked this camera for a call (the service was started with its signaling url, id, ip
 * and display name). On the call service's worker thread, a viewer session is set up: its RPC
 * connection to the signaling url (logged in with this device's account), its video sink and its
 * recording player; the connection is started and the viewer counted. Without a url nothing is
 * set up. The WebRTC engine is made with the first call and kept by the call service state.
 */
public final class CallRequestTask implements Runnable {
    /** Interval of the device information sent to a connected viewer. */
    public static final long DEVICE_INFO_INTERVAL_MS = 10000L;

    public final CallSession session;
    public final int startId;
    public final String url;
    public final long peerId;
    public final String ipAddress;
    public final String peerName;

    public CallRequestTask(CallSession session, int startId, String url, long peerId, String ipAddress, String peerName) {
        this.session = session;
        this.startId = startId;
        this.url = url;
        this.peerId = peerId;
        this.ipAddress = ipAddress;
        this.peerName = peerName;
    }

    @Override
    public void run() {
        CallSession s = this.session;
        if (this.url == null) {
            CameraLogger.log("call", new IllegalArgumentException("no url for call " + this.peerId + " from " + this.peerName));
            return;
        }
        if (s.engine == null) {
            s.eglBase = EglBase.create(null, EglBase.CONFIG_PLAIN);
            s.engine = new WebRtcEngine(s.context, s.eglBase.getEglBaseContext(), 7);
            // The engine's microphone is the call's audio device; the call state watcher unmutes
            // it unless a phone call is going on.
            s.controller = new CallSession.AudioController();
            s.controller.audioDevice = s.engine.audioDeviceModule;
            s.stateWatcher.dispatchState();
        }
        AccountInfo account = AccountInfo.from(new TaggedHolder(s.apiInfo));

        CameraSession2 viewer = new CameraSession2(s, null);
        viewer.requestId = AppUtils.generateToken(16);
        viewer.host = new Host2(s.workerLooper);
        VideoFrameSink sink = new VideoFrameSink(viewer, s.context, s.eglBase.getEglBaseContext(), s);
        viewer.videoSink = sink;
        viewer.mediaController = new MediaControllerWrapper(s.context, sink);
        RemoteRpcChannel channel = new RemoteRpcChannel(s, s.context, s.workerLooper, s.engine.peerConnectionFactory,
                this.url, account, RtcManager.SESSION_TIMEOUT_MS, viewer);
        viewer.connection = channel;
        viewer.channel = channel;
        viewer.target = channel;
        viewer.client = new ClientInfo(this.ipAddress, this.peerName);
        // Once connected, the viewer is sent this phone's information ("deviceinfo") now and then
        // every DEVICE_INFO_INTERVAL_MS. When the call ends, the viewer goes (DispatchTask2 kind
        // 12), and with the last one the service stops.
        Runnable deviceInfo = new Runnable() {
            @Override
            public void run() {
                if (channel.state != 3) {
                    return;
                }
                java.util.ArrayList<ClientInfo> clients = new java.util.ArrayList<>();
                for (CameraSession2 other : s.sessions) {
                    if (other.client != null) {
                        clients.add(other.client);
                    }
                }
                channel.sendDeviceInfo(new ObjectWrapper(clients, 0, DeviceInfo.collect(s.context)));
                channel.handler2.postDelayed(this, DEVICE_INFO_INTERVAL_MS);
            }
        };
        channel.listener = new StateListener() {
            @Override
            public void onStateChanged(int state, Integer first, Integer second) {
                if (state == 3) {
                    channel.handler2.removeCallbacks(deviceInfo);
                    channel.handler2.post(deviceInfo);
                    // The viewer's motion sensor and recorder tabs need the services' state and settings.
                    s.motionSensor.sendTo(channel);
                    s.permaRecorder.sendTo(channel);
                }
                if (state == 2) {
                    channel.handler2.removeCallbacks(deviceInfo);
                    if (s.sessions.contains(viewer)) {
                        s.workerExecutor.execute(new DispatchTask2(new ViewModelProviderFactory(s), 12, viewer));
                    }
                }
            }
        };

        s.sessionId = this.startId;
        s.sessions.add(viewer);
        s.updateCount(s.sessions.size());
        channel.connect();
    }
}
