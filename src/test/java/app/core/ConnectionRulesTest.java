package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /** Before the phones left the signaling, the viewer's "kill" ends the camera's call (536875012). */
    @Test
    public void killFromTheViewerEndsTheCall() throws Exception {
        Phones phones = new Phones(server);
        arm main = phones.viewerWithCameraOnline();
        PeerSession signaling = phones.callService.p2pController.sessions.get(0).channel.webSocketClient;
        phones.closeViewer();
        phones.runUntil(() -> shadowOf(phones.callService).isStoppedBySelf());
        assertEquals(Integer.valueOf(536875012), signaling.firstValue);
        assertFalse(((RemoteRpcChannel) signaling.connection).state == 3);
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
