package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;

import enstone.camg.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Job 1: the viewer's nearby notifier is turned on (auto-start from arm) and off (its screen). */
@RunWith(RobolectricTestRunner.class)
public class NearbyNotifierTest {
    private final RemotePhone phone = new RemotePhone();

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void autostartedFromTheMainScreenShownInItsNotificationStoppedOnItsScreen() throws Exception {
        phone.loggedIn("ann@example.com").withPermissions();
        NearbyPhone.setting("nearby_broadcaster_service_enabled", true);
        BluetoothAdapter adapter = NearbyPhone.bluetooth(true, true);
        assertTrue(phone.launch() instanceof arm);

        ServiceController<NearbyBroadcasterService> service = NearbyPhone.startNext(NearbyBroadcasterService.class);
        BleAdvertiser advertiser = (BleAdvertiser) service.get().serviceHelper.bluetoothMonitor;
        assertTrue(advertiser.advertising);
        assertEquals(18, shadowOf(adapter.getBluetoothLeAdvertiser()).getLastAdvertisingData()
                .getServiceData().get(BleAdvertiser.SERVICE_UUID).length);
        Intent settings = NearbyPhone.action(NearbyPhone.notification(300),
                service.get().getString(R.string.nearby_broadcaster_service_notif_settings));

        // The notification's Settings action opens the nearby notifier screen, bound to the service.
        arm main = Robolectric.buildActivity(arm.class, settings).setup().get();
        NearbyPhone.run(0);
        NearbyNotifierFragment screen = (NearbyNotifierFragment) main.currentPage;
        assertEquals(main.getString(R.string.remote_nearby_notifier_fragment_title), main.getTitle().toString());
        View view = screen.requireView();
        ImageButton enable = view.findViewById(R.id.remote_nearby_notifier_fragment_enable_button);
        SwitchCompat autostart = view.findViewById(R.id.remote_nearby_notifier_fragment_autostart_switch);
        assertTrue(screen.status.enabled);
        assertEquals(R.drawable.circle_24_green, shadowOf(enable.getDrawable()).getCreatedFromResId());
        assertTrue(autostart.isEnabled() && autostart.isChecked());

        enable.performClick();
        NearbyPhone.deliverStarts(service);
        assertFalse(advertiser.advertising);
        assertFalse(screen.status.enabled);
        assertEquals(R.drawable.circle_24_red, shadowOf(enable.getDrawable()).getCreatedFromResId());
        assertFalse(autostart.isEnabled());
    }
}
