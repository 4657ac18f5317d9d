package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.server.Server;

import enstone.camg.app.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The rules that the remote jobs rest on: share link refusals, permission requests from notifications. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRulesTest {
    private final RemotePhone phone = new RemotePhone();

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void shareLinkRefusalsAndBadLinksShowTheCodesMessages() throws Exception {
        phone.loggedIn("ann@example.com").withPermissions();
        String host = phone.app.getString(R.string.action_view_host);
        ActivityController<arm> main = Robolectric.buildActivity(arm.class, arm.createOpenPageIntent(phone.app, null)).setup();

        String own = phone.shareCode(phone.camera("ann@example.com", "Mine"));
        assertToast(main, ShareLinkTest.link(host, own), R.string.remote_main_activity_share_link_unable_to_accept_invitation_server_says_cannot_share_with_yourself);

        JSONObject busy = phone.camera("bob@example.com", "Busy");
        for (int i = 0; i < Server.MAX_SHARES; i++) {
            JSONObject viewer = phone.call("login", "email", "friend" + i + "@example.com", "type", "remote");
            phone.call("remote/systemshare-confirm", "systemId", viewer.getLong("systemId"), "token", viewer.getString("token"), "code", phone.shareCode(busy));
        }
        assertToast(main, ShareLinkTest.link(host, phone.shareCode(busy)), R.string.remote_main_activity_share_link_unable_to_accept_invitation_server_says_too_many_shares);

        phone.server.shareCodeLifetime = Duration.ZERO;
        String expired = phone.shareCode(phone.camera("bob@example.com", "Late"));
        assertToast(main, ShareLinkTest.link(host, expired), R.string.remote_main_activity_share_link_unable_to_accept_invitation_server_says_expired);

        assertToast(main, new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + host + "/share?pl=bm90IGpzb24")), R.string.remote_main_activity_share_link_is_invalid);
        ShadowToast.reset();
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/share?pl=x")));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static void assertToast(ActivityController<arm> main, Intent link, int message) throws Exception {
        ShadowToast.reset();
        main.newIntent(link);
        String expected = main.get().getString(message);
        RemotePhone.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void permissionRequestFromANotificationOpensTheAppSettingsAfterAPermanentDenial() throws Exception {
        // The intent of a service notification's "grant permission" action (the recorder service's here).
        String[] nearby = PermissionChecker.missingNearbyPermissions().toArray(new String[0]);
        Intent fromNotification = apr.createPermissionIntent(Robolectric.buildService(DownloadService.class).get(), nearby);
        apr request = Robolectric.buildActivity(apr.class, fromNotification).setup().get();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(request).getLastRequestedPermission();
        assertEquals(nearby.length, asked.requestedPermissions.length);

        // Denied and "don't ask again" (no rationale): the app's settings page opens, the request finishes.
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {-1, -1, -1});
        Intent settings = Shadows.shadowOf(request).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + phone.app.getPackageName(), settings.getDataString());
        assertTrue(request.isFinishing());
    }
}
