package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.server.Server;

import enstone.camg.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The home page of the camera walks through the permissions, the overlay and the battery settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeWalkthroughTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Server.start(0);
        DeviceLogin.login(RuntimeEnvironment.getApplication(), server, "cam@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String dismissDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    @Test
    public void asksInOrderThenShowsWhatIsMissing() throws Exception {
        Activity screen = StartScreen.launch();
        // 1. Drawing over other apps: the overlay settings open.
        assertTrue(dismissDialog().contains(screen.getString(R.string.app_ask_for_permissions_popup_text_drawoverapps_post_r)));
        Intent overlay = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(overlay, Activity.RESULT_OK, null);

        // 2. The runtime permissions: the user grants the camera only.
        String permissionsText = dismissDialog();
        assertTrue(permissionsText.contains(screen.getString(R.string.app_ask_for_permissions_popup_text_camera_perm)));
        assertTrue(permissionsText.contains(screen.getString(R.string.app_ask_for_permissions_popup_text_record_audio_perm)));
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            results[i] = i == 0 ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, results);

        // 3. The battery optimisation exception.
        assertTrue(dismissDialog().contains(screen.getString(R.string.app_ask_for_permissions_popup_text_battery_optim_exception)));
        Intent battery = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        shadowOf(screen).receiveResult(battery, Activity.RESULT_CANCELED, null);

        // 4. The hibernation of unused apps (no settings page for it here): the walkthrough ends.
        assertTrue(dismissDialog().contains(screen.getString(R.string.app_ask_for_permissions_popup_text_app_unused_exception)));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));

        // What is still missing shows on the home page; what was granted does not.
        View warning = screen.findViewById(R.id.home_device_fragment_warning_linearlayout);
        assertEquals(View.VISIBLE, warning.getVisibility());
        String missing = ((TextView) screen.findViewById(R.id.home_device_fragment_warning_textview)).getText().toString();
        assertTrue(missing.contains(screen.getString(R.string.app_ask_for_permissions_popup_text_record_audio_perm)));
        assertTrue(missing.contains(screen.getString(R.string.app_ask_for_permissions_popup_text_battery_optim_exception)));
        assertFalse(missing.contains(screen.getString(R.string.app_ask_for_permissions_popup_text_camera_perm)));
        assertFalse(missing.contains(screen.getString(R.string.app_ask_for_permissions_popup_text_drawoverapps_post_r)));
    }
}
