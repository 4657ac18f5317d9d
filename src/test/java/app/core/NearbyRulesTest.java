package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.navigation.NavigationView;

import enstone.camg.app.R;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The rules the nearby notifier rests on: who pauses a camera, and the viewer's prompts. */
@RunWith(RobolectricTestRunner.class)
public class NearbyRulesTest {
    private final RemotePhone phone = new RemotePhone();

    @After
    public void stop() {
        phone.stop();
    }

    // ---- the camera ----

    /** A camera with its motion sensor started; returns its detector. */
    private MotionDetector camera(boolean pauseWhenNearby) throws Exception {
        MotionPhone camera = new MotionPhone(phone.server, "device");
        NearbyPhone.setting("motion_sensor_pause_when_nearby", pauseWhenNearby);
        NearbyPhone.bluetooth(true, true);
        smsf.setEnabled(StartScreen.launch(), true, true);
        camera.bound(CameraContext.class);
        return NearbyPhone.startNext(smsf.class).get().motionController.detector;
    }

    /** The advertisement of a viewer of user {@code userId}, scrambled with {@code seed} as the app does. */
    private static Map viewer(long userId, int seed) {
        byte[] id = ByteBuffer.allocate(16).putLong(userId).putLong(99L).array();
        PayloadCipher.forSeed(seed).apply(id);
        byte[] data = new byte[18];
        data[0] = (byte) (seed >> 8);
        data[1] = (byte) seed;
        System.arraycopy(id, 0, data, 2, 16);
        return Map.of(BleAdvertiser.SERVICE_UUID, data);
    }

    private static long userId() {
        return new ObjectWrapper(10, ((BaseApplication) NearbyPhone.app()).settingsStore).getLong(0L, "user_id");
    }

    @Test
    public void aViewerOfAnotherAccountDoesNotPauseTheCamera() throws Exception {
        MotionDetector detector = camera(true);
        BluetoothAdapter adapter = NearbyPhone.bluetooth(true, true);
        assertEquals(1, BleAir.deliver(adapter, viewer(userId() + 1, 0x1234)));
        NearbyPhone.run(0);
        assertFalse(detector.isHolding());
    }

    @Test
    public void withoutPauseWhenNearbyTheAccountsViewerDoesNotPauseTheCamera() throws Exception {
        MotionDetector detector = camera(false);
        assertEquals(1, BleAir.deliver(NearbyPhone.bluetooth(true, true), viewer(userId(), 0x1234)));
        NearbyPhone.run(5000);
        assertFalse(detector.isHolding());
        String text = NearbyPhone.text(NearbyPhone.notification(200));
        assertFalse(text, text.contains(phone.app.getString(R.string.motion_service_notif_nearby_active)));
    }

    @Test
    public void aViewerSeenAgainWithinThirtySecondsDoesNotProlongThePause() throws Exception {
        MotionDetector detector = camera(true);
        BluetoothAdapter adapter = NearbyPhone.bluetooth(true, true);
        BleAir.deliver(adapter, viewer(userId(), 1));
        NearbyPhone.run(20000);
        BleAir.deliver(adapter, viewer(userId(), 2));
        NearbyPhone.run(0);
        assertEquals(100000, detector.remainingHoldMs());
    }

    // ---- the viewer ----

    /** This phone as a viewer with the broadcaster auto-started; returns the running service. */
    private ServiceController<NearbyBroadcasterService> broadcaster(boolean bluetoothOn, boolean permissions) throws Exception {
        phone.loggedIn("ann@example.com").withPermissions();
        NearbyPhone.setting("nearby_broadcaster_service_enabled", true);
        phone.launch();
        NearbyPhone.bluetooth(bluetoothOn, permissions);
        return NearbyPhone.startNext(NearbyBroadcasterService.class);
    }

    /** The nearby notifier screen, opened from the broadcaster's notification. */
    private View screen(Notification n) {
        Intent settings = NearbyPhone.action(n, phone.app.getString(R.string.nearby_broadcaster_service_notif_settings));
        arm main = Robolectric.buildActivity(arm.class, settings).setup().get();
        NearbyPhone.run(0);
        return main.currentPage.requireView();
    }

    private String errorLine(View screen, int error) {
        TextView line = screen.findViewById(R.id.remote_nearby_notifier_fragment_enable_extra_sub_textview);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(phone.app.getString(R.string.remote_nearby_notifier_fragment_enable_nearby_broadcaster_extra_subtitle,
                phone.app.getString(error)), line.getText().toString());
        return line.getText().toString();
    }

    @Test
    public void bluetoothOffOnTheViewerOffersToTurnItOnUntilItIsOn() throws Exception {
        ServiceController<NearbyBroadcasterService> service = broadcaster(false, true);
        String turnOn = phone.app.getString(R.string.nearby_broadcaster_service_notif_turn_bluetooth_on);
        Notification n = NearbyPhone.notification(300);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, NearbyPhone.action(n, turnOn).getAction());
        View screen = screen(n);
        errorLine(screen, R.string.remote_nearby_notifier_fragment_enable_nearby_broadcaster_extra_subtitle_error_bluetooth_off);

        NearbyPhone.switchBluetooth(((BleAdvertiser) service.get().serviceHelper.bluetoothMonitor).bluetoothManager.getAdapter(), true);
        assertTrue(((BleAdvertiser) service.get().serviceHelper.bluetoothMonitor).advertising);
        assertNull(NearbyPhone.action(NearbyPhone.notification(300), turnOn));
        assertEquals(View.GONE, screen.findViewById(R.id.remote_nearby_notifier_fragment_enable_extra_sub_textview).getVisibility());
    }

    @Test
    public void withoutTheNearbyPermissionTheViewerOffersToGrantIt() throws Exception {
        ServiceController<NearbyBroadcasterService> service = broadcaster(true, false);
        assertFalse(((BleAdvertiser) service.get().serviceHelper.bluetoothMonitor).advertising);
        Notification n = NearbyPhone.notification(300);
        Intent grant = NearbyPhone.action(n, phone.app.getString(R.string.nearby_broadcaster_service_notif_grant_nearby_permission));
        assertEquals(apr.class.getName(), grant.getComponent().getClassName());
        assertArrayEquals(NearbyPhone.NEARBY_PERMISSIONS, grant.getStringArrayExtra("permissions"));
        errorLine(screen(n), R.string.remote_nearby_notifier_fragment_enable_nearby_broadcaster_extra_subtitle_error_nearby_permission_missing);
    }

    @Test
    public void theEnableButtonAsksForMissingNearbyPermissionsBeforeStarting() throws Exception {
        phone.loggedIn("ann@example.com").withPermissions();
        arm main = (arm) phone.launch();
        NearbyPhone.bluetooth(true, false);
        shadowOf(phone.app).declareComponentUnbindable(new android.content.ComponentName(phone.app, NearbyBroadcasterService.class));
        ((NavigationView) main.findViewById(R.id.main_activity_navigation_menu)).getMenu()
                .performIdentifierAction(R.id.remote_main_activity_menu_nearby_notifier_id, 0);
        NearbyPhone.run(0);
        main.currentPage.requireView().findViewById(R.id.remote_nearby_notifier_fragment_enable_button).performClick();
        assertNull(shadowOf(phone.app).peekNextStartedService());

        // The code's explanation first, then Android's permission request; granted, it starts.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NearbyPhone.run(0);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(NearbyPhone.NEARBY_PERMISSIONS), Arrays.asList(request.requestedPermissions));
        NearbyPhone.bluetooth(true, true);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[3]);
        NearbyPhone.run(0);
        Intent start = shadowOf(phone.app).getNextStartedService();
        assertEquals(NearbyBroadcasterService.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getBooleanExtra("en", false));
    }

    @Test
    public void theAdvertisementIsRenewedEveryTenMinutesWithTheSameIdUnderANewScramble() throws Exception {
        ServiceController<NearbyBroadcasterService> service = broadcaster(true, true);
        BluetoothAdapter adapter = ((BleAdvertiser) service.get().serviceHelper.bluetoothMonitor).bluetoothManager.getAdapter();
        AdvertiseData before = null;
        for (int round = 0; round < 2; round++) {
            AdvertiseData advertised = shadowOf(adapter.getBluetoothLeAdvertiser()).getLastAdvertisingData();
            assertNotSame(before, advertised);
            byte[] data = advertised.getServiceData().get(BleAdvertiser.SERVICE_UUID);
            byte[] id = Arrays.copyOfRange(data, 2, 18);
            PayloadCipher.forSeed(((data[0] & 255) << 8) | (data[1] & 255)).apply(id);
            ByteBuffer ids = ByteBuffer.wrap(id);
            assertEquals(phone.login.getLong("userId"), ids.getLong());
            assertEquals(phone.login.getLong("systemId"), ids.getLong());
            before = advertised;
            NearbyPhone.run(600000);
        }
    }

    @Test
    public void theAutostartSwitchStoresTheSettingThroughTheBroadcaster() throws Exception {
        broadcaster(true, true);
        SwitchCompat autostart = screen(NearbyPhone.notification(300)).findViewById(R.id.remote_nearby_notifier_fragment_autostart_switch);
        autostart.performClick();
        NearbyPhone.run(0);
        while (shadowOf(phone.app).getNextStartedService() != null) {
            // The screen's main screen asked for the broadcaster again while the setting was on.
        }
        assertFalse(autostart.isChecked());
        assertFalse(new ObjectWrapper(10, ((BaseApplication) phone.app).settingsStore)
                .getBoolean("nearby_broadcaster_service_enabled", true));
        NearbyBroadcasterService.autoStartBroadcaster(phone.app, true);
        assertNull(shadowOf(phone.app).peekNextStartedService());
    }
}
