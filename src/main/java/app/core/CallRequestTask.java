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
            s.eglBase = org.webrtc.c.d(null, EglBase.CONFIG_PLAIN);
            s.engine = new WebRtcEngine(s.context, s.eglBase.getEglBaseContext(), 7);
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
        // When the call ends, the viewer goes (DispatchTask2 kind 12), and with the last one the
        // service stops.
        channel.listener = new StateListener() {
            @Override
            public void onStateChanged(int state, Integer first, Integer second) {
                if (state == 2 && s.sessions.contains(viewer)) {
                    s.workerExecutor.execute(new DispatchTask2(new ViewModelProviderFactory(s), 12, viewer));
                }
            }
        };

        s.sessionId = this.startId;
        s.sessions.add(viewer);
        s.updateCount(s.sessions.size());
        channel.connect();
    }
}
