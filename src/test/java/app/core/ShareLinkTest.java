package app.core;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import enstone.camg.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 4: a share link opened on the viewer accepts the shared camera on the server. */
@RunWith(RobolectricTestRunner.class)
public class ShareLinkTest {
    private final RemotePhone phone = new RemotePhone();

    @After
    public void stop() {
        phone.stop();
    }

    /** The link that DeviceShareListFragment sends: https://host/share?pl=base64url({key, code}). */
    static Intent link(String host, String code) throws Exception {
        String payload = new JSONObject().put("key", "Urkdede03").put("code", code).toString();
        String pl = Base64.encodeToString(payload.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + host + "/share?pl=" + pl));
    }

    @Test
    public void viewLinkConfirmsTheShareAndTheCameraJoinsTheList() throws Exception {
        phone.loggedIn("ann@example.com").withPermissions();
        String code = phone.shareCode(phone.camera("bob@example.com", "Shop"));

        // The browser hands the link to the app's VIEW entry, which forwards it to arm.
        Intent view = link(phone.app.getString(R.string.action_view_host), code);
        arm main = (arm) RemotePhone.follow(Robolectric.buildActivity(ars.class, view).setup().get());
        String shared = main.getString(R.string.remote_main_activity_share_link_a_new_camera_has_been_shared_with_you);
        RemotePhone.idleUntil(() -> shared.equals(ShadowToast.getTextOfLatestToast()));

        // The list's refresh button loads it again: the shared camera is there.
        View list = main.findViewById(R.id.main_activity_content);
        main.findViewById(R.id.remote_devicelist_fragment_refresh_button).performClick();
        RemotePhone.idleUntil(() -> RemotePhone.texts(list).contains("Shop"));
    }
}
