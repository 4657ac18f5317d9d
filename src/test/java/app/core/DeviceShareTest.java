package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import app.server.Server;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import enstone.camg.app.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job 5: the owner shares a camera from its hub: the share list, a new share link, removing a share. */
@RunWith(RobolectricTestRunner.class)
public class DeviceShareTest {
    private final Server server = Server.start(0);

    @After
    public void stop() {
        server.stop();
    }

    private JSONObject friend(Phones phones, String email, String name, String code) throws Exception {
        JSONObject viewer = phones.post("remote/login", new JSONObject().put("type", "remote").put("email", email).put("userName", name));
        return phones.post("remote/systemshare-confirm", new JSONObject().put("systemId", viewer.getLong("systemId"))
                .put("token", viewer.getString("token")).put("code", code));
    }

    @Test
    public void shareListNewLinkRefreshAndRemove() throws Exception {
        Phones phones = new Phones(server);
        JSONObject owner = phones.deviceLogin;
        String first = phones.post("device/systemshare-create", new JSONObject().put("systemId", phones.deviceId())
                .put("token", owner.getString("token")).put("targetId", phones.deviceId())).getString("code");
        friend(phones, "bob@example.com", "Bob", first);

        RemoteDeviceFragment hub = DeviceHubTest.openHub(phones);
        arm main = (arm) hub.requireActivity();
        ((BottomNavigationView) hub.requireView().findViewById(R.id.remote_device_single_fragment_bottomnavview))
                .setSelectedItemId(R.id.remote_single_device_fragment_menu_settings_id);
        Phones.idleUntil(() -> main.findViewById(R.id.remote_device_settings_fragment_shares_textview) != null);
        main.findViewById(R.id.remote_device_settings_fragment_shares_textview).performClick();
        Phones.idleUntil(() -> DeviceHubTest.tab(hub) instanceof DeviceShareListFragment);
        View list = DeviceHubTest.tab(hub).requireView();
        Phones.idleUntil(() -> RemotePhone.texts(list).contains("Bob"));

        // "New": a share code becomes a link that other apps are offered; the link lets Carol in.
        list.findViewById(R.id.remote_device_share_list_fragment_new_floatingactionbutton).performClick();
        Phones.idleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent send = Shadows.shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        Uri link = Uri.parse(text.substring(text.indexOf("https://")));
        assertEquals("/share", link.getPath());
        JSONObject payload = new JSONObject(new String(Base64.decode(link.getQueryParameter("pl"), Base64.URL_SAFE)));
        // The app that sends the link covers the screen until the user comes back.
        phones.viewerScreen.pause().stop().start().resume();
        friend(phones, "carol@example.com", "Carol", payload.getString("code"));

        // The list asks again every 20 seconds.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Phones.idleUntil(() -> RemotePhone.texts(list).contains("Carol"));

        // Removing Bob's share.
        ViewGroup table = list.findViewById(R.id.remote_device_share_list_fragment_table);
        View bob = table.getChildAt(0);
        assertTrue(RemotePhone.texts(bob).contains("Bob"));
        bob.findViewWithTag(main.getString(R.string.remote_device_share_list_fragment_row_delete_button_tag)).performClick();
        Phones.idleUntil(() -> !RemotePhone.texts(list).contains("Bob") && RemotePhone.texts(list).contains("Carol"));
    }
}
