package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import app.server.Server;
import enstone.camg.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: a dropped link ends the call on both phones; the viewer is back at the list, the camera offline. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionErrorsTest {
    private final Server server = Server.start(0);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void droppedLinkEndsTheCallAndTheViewerIsBackAtTheList() throws Exception {
        Phones phones = new Phones(server);
        arm main = phones.viewerWithCameraOnline();
        RemoteDeviceVideoFragment live = Phones.openLive(main);
        RtcManager manager = live.viewModel.instance.find(phones.deviceId());
        phones.runUntil(() -> manager.isConnected());

        // Android stops the camera phone's call service: its peer connection goes, the link drops.
        phones.callService.onDestroy();
        phones.runUntil(() -> Phones.hub(main) == null);
        ViewGroup table = main.findViewById(R.id.remote_devicelist_fragment_device_table);
        phones.runUntil(() -> table.getChildCount() == 1);
        assertTrue(RemotePhone.texts(table).contains(main.getString(R.string.remote_devicelist_fragment_status_offline_ago, "").trim()));
        assertEquals(2, manager.session == null ? 2 : manager.session.state);
    }
}
