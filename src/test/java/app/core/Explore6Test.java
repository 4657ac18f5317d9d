package app.core;

import app.server.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class Explore6Test {
    @Test
    public void explore() throws Exception {
        Server server = Server.start(0);
        try {
            Phones phones = new Phones(server);
            arm main = phones.viewerWithCameraOnline();
            RemoteDeviceVideoFragment live = Phones.openLive(main);
            RtcManager m = live.viewModel.instance.find(phones.deviceId());
            for (int i = 0; i < 6; i++) {
                phones.run(500);
                CallSession cs = phones.callService.p2pController;
                System.out.println("T" + i + " streaming=" + m.streaming + " formats=" + live.deviceList.formats + " sel=" + live.selectedDevice + " prim=" + cs.primaryResult + " sec=" + cs.secondaryResult + " status=" + live.cameraStatus);
            }
        } finally {
            server.stop();
        }
    }
}
