package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.server.Server;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import enstone.camg.app.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the device hub of a camera that is online, with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class DeviceHubTest {
    private final Server server = Server.start(0);

    @After
    public void stop() {
        server.stop();
    }

    /** Both phones from their start: the viewer's list shows the camera online once it answered the call. */
    static RemoteDeviceFragment openHub(Phones phones) throws Exception {
        File image = File.createTempFile("camera", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
        phones.deviceCamera(image);
        phones.deviceToken();
        arm main = (arm) phones.launchViewer();
        ViewGroup table = main.findViewById(R.id.remote_devicelist_fragment_device_table);
        String online = main.getString(R.string.remote_devicelist_fragment_status_online);
        Phones.idleUntil(() -> {
            try {
                phones.pushes();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return RemotePhone.texts(table).contains(online);
        });
        table.getChildAt(0).performClick();
        Phones.idleUntil(() -> page(main) instanceof RemoteDeviceFragment);
        return (RemoteDeviceFragment) page(main);
    }

    static Fragment page(arm main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_activity_content);
    }

    @Test
    public void eachTabOpensItsScreen() throws Exception {
        RemoteDeviceFragment hub = openHub(new Phones(server));
        assertEquals("Kitchen", hub.requireActivity().getTitle().toString());
        BottomNavigationView tabs = hub.requireView().findViewById(R.id.remote_device_single_fragment_bottomnavview);
        // The first tab shows first; each tap on the tab bar puts that tab's screen in the hub.
        assertTrue(tab(hub) instanceof RemoteRecordingsFragment);
        int[] ids = {R.id.remote_single_device_fragment_menu_settings_id, R.id.remote_single_device_fragment_menu_live_id,
                R.id.remote_single_device_fragment_menu_permarecorder_id, R.id.remote_single_device_fragment_menu_motionsensor_id,
                R.id.remote_single_device_fragment_menu_recordings_id};
        Class<?>[] screens = {AudioFragment.class, RemoteDeviceVideoFragment.class, RemoteDevicePermaRecorderFragment.class,
                MotionSensorRemoteFragment.class, RemoteRecordingsFragment.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            hub.getChildFragmentManager().executePendingTransactions();
            assertTrue(screens[i].isInstance(tab(hub)));
            assertEquals(hub.systemId, tab(hub).requireArguments().getLong("systemId"));
        }
    }

    static Fragment tab(RemoteDeviceFragment hub) {
        return hub.getChildFragmentManager().findFragmentById(R.id.remote_device_single_fragment_main_container);
    }
}
