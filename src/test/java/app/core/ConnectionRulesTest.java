package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.server.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the calls rest on: how each phone's signaling ends a call. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionRulesTest {
    private final Server server = Server.start(0);

    @After
    public void stop() {
        server.stop();
    }

    /**
     * A viewer that leaves before the phones left the signaling sends "kill" and closes its peer
     * connection: the camera's call ends, its signaling too, and the service stops.
     */
    @Test
    public void viewerLeavingBeforeTheSwitchEndsTheCall() throws Exception {
        Phones phones = new Phones(server);
        phones.viewerWithCameraOnline();
        RemoteRpcChannel camera = phones.callService.p2pController.sessions.get(0).channel;
        PeerSession signaling = camera.webSocketClient;
        phones.closeViewer();
        phones.runUntil(() -> shadowOf(phones.callService).isStoppedBySelf());
        assertTrue(signaling.closed);
        assertNull(camera.webSocketClient);
        assertEquals(2, camera.state);
    }

    /**
     * A push "connect" that reaches the camera after the viewer left names a call the server no
     * longer has: the server refuses the camera (its error code), the call ends, the service stops.
     */
    @Test
    public void connectForACallThatIsGoneIsRefused() throws Exception {
        Phones phones = new Phones(server);
        phones.holdPushes = true;
        phones.viewerWithCamera();
        phones.runUntil(() -> phones.held.stream().anyMatch(p -> "connect".equals(p.get("action"))));
        phones.closeViewer();
        phones.run(500);
        phones.holdPushes = false;
        phones.runUntil(() -> phones.callService != null && shadowOf(phones.callService).isStoppedBySelf());
        assertEquals(0, phones.callService.p2pController.sessions.size());
        assertEquals(0, phones.callService.peerCount);
    }
}
