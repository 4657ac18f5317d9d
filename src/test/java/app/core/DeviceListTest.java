package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import enstone.camg.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the device list shows the account's cameras from the server and opens them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    private final RemotePhone phone = new RemotePhone();

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void listShowsOwnAndSharedCamerasWithTheirState() throws Exception {
        phone.loggedIn("ann@example.com").withPermissions();
        JSONObject garage = phone.camera("ann@example.com", "Garage");
        // Garage has a push token on the server (linked), so it can be reached; Attic cannot.
        phone.call("device/dataupdate", "systemId", garage.getLong("systemId"), "token", garage.getString("token"), "fcmToken", "fcm-1");
        phone.camera("ann@example.com", "Attic");
        String code = phone.shareCode(phone.camera("bob@example.com", "Shop"));
        phone.call("remote/systemshare-confirm", "systemId", phone.login.getLong("systemId"), "token", phone.login.getString("token"), "code", code);

        arm main = (arm) phone.launch();
        ViewGroup table = main.findViewById(R.id.remote_devicelist_fragment_device_table);
        RemotePhone.idleUntil(() -> table.getChildCount() == 3);
        String offline = main.getString(R.string.remote_devicelist_fragment_status_offline_ago, "");
        String[] names = {"Attic", "Garage", "Shop"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(main, table.getChildAt(i), R.string.remote_devicelist_fragment_row_title_textview_tag));
            assertTrue(text(main, table.getChildAt(i), R.string.remote_devicelist_fragment_row_subtitle_textview_tag).startsWith(offline));
        }
        // The linked camera is being connected (spinner); the others show the offline icon.
        assertEquals(View.VISIBLE, tagged(main, table.getChildAt(1), R.string.remote_devicelist_fragment_row_status_progressbar_tag).getVisibility());
        assertEquals(View.VISIBLE, tagged(main, table.getChildAt(0), R.string.remote_devicelist_fragment_row_status_imageview_tag).getVisibility());

        table.getChildAt(0).performClick();
        assertEquals(main.getString(R.string.remote_device_unreachable_dialog_title_text), title());
        table.getChildAt(1).performClick();
        assertEquals(main.getString(R.string.app_info), title());
    }

    private static View tagged(arm main, View row, int tag) {
        return row.findViewWithTag(main.getString(tag));
    }

    private static String text(arm main, View row, int tag) {
        return ((TextView) tagged(main, row, tag)).getText().toString();
    }

    private static String title() {
        return Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString();
    }
}
