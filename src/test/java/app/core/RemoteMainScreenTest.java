package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import enstone.camg.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the remote main screen arm, reached from the launcher through the pre-main step arpm. */
@RunWith(RobolectricTestRunner.class)
public class RemoteMainScreenTest {
    private final RemotePhone phone = new RemotePhone();

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void launcherPermissionStepMainScreenDrawerAndSystemBroadcasts() throws Exception {
        phone.loggedIn("ann@example.com").camera("ann@example.com", "Garage");

        // First start: the pre-main step explains the notifications, then asks for what is missing.
        Activity premain = phone.launch();
        assertTrue(premain instanceof arpm);
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        explanation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RemotePhone.idleUntil(() -> Shadows.shadowOf(premain).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(premain).getLastRequestedPermission();
        assertEquals(new HashSet<>(Arrays.asList(RemotePhone.PERMISSIONS)), new HashSet<>(Arrays.asList(request.requestedPermissions)));
        premain.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        arm main = (arm) RemotePhone.follow(premain);

        // The drawer holds the pages the code names, in its order; the camera list shows first.
        Menu menu = ((NavigationView) main.findViewById(R.id.main_activity_navigation_menu)).getMenu();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            ids.add(menu.getItem(i).getItemId());
        }
        assertEquals(Arrays.asList(R.id.remote_main_activity_menu_camera_id, R.id.remote_main_activity_menu_qrcode_id,
                R.id.remote_main_activity_menu_nearby_notifier_id, R.id.remote_main_activity_menu_settings_id,
                R.id.remote_main_activity_menu_events_id, R.id.remote_main_activity_menu_recordings_id,
                R.id.remote_main_activity_menu_help_id, R.id.remote_main_activity_menu_about_id,
                R.id.remote_main_activity_menu_hidden_check_id), ids);
        RemotePhone.idleUntil(() -> RemotePhone.texts(main.findViewById(R.id.main_activity_content)).contains("Garage"));

        menu.performIdentifierAction(R.id.remote_main_activity_menu_settings_id, 0);
        RemotePhone.idleUntil(() -> page(main) instanceof AbstractRemoteFragment);
        assertEquals(main.getString(R.string.remote_settings_fragment_title), main.getTitle().toString());
        menu.performIdentifierAction(R.id.remote_main_activity_menu_events_id, 0);
        RemotePhone.idleUntil(() -> page(main) instanceof EventsFragment);
        assertEquals(main.getString(R.string.events_fragment_title), main.getTitle().toString());
        menu.performIdentifierAction(R.id.remote_main_activity_menu_about_id, 0);
        RemotePhone.idleUntil(() -> page(main) instanceof PermissionCheckFragment);
        menu.performIdentifierAction(R.id.remote_main_activity_menu_camera_id, 0);
        RemotePhone.idleUntil(() -> page(main) instanceof DeviceListFragment);

        // Another camera joins the account: the push's broadcast refreshes the list.
        phone.camera("ann@example.com", "Attic");
        main.sendBroadcast(new Intent("CAMG|SYSTEM_ADDED").setPackage(main.getPackageName()));
        RemotePhone.idleUntil(() -> RemotePhone.texts(main.findViewById(R.id.main_activity_content)).contains("Attic"));
    }

    private static Object page(arm main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_activity_content);
    }
}
