package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import enstone.camg.app.R;

import java.time.Duration;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 4: log out from the remote settings, and when the server removes this phone. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private final RemotePhone phone = new RemotePhone();

    @After
    public void stopServer() {
        phone.stop();
    }

    @Test
    public void logoutFromRemoteSettingsEndsTheLoginAndGoesBackToLogin() throws Exception {
        arm main = (arm) phone.loggedIn("dee@example.com").withPermissions().launch();
        main.selectNavItem(R.id.remote_main_activity_menu_settings_id);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.remote_settings_fragment_logout_textview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestPhone.idleUntil(main::isFinishing);

        assertFalse(AccountInfo.from(new TaggedHolder(new ApiInfo(main))).isLoggedIn());
        JSONObject answer = TestPhone.call(phone.server, "remote", "system-list",
                new JSONObject().put("systemId", phone.login.getLong("systemId")).put("token", phone.login.getString("token")));
        assertTrue(answer.getBoolean("error"));
        assertTrue(StartScreen.launch() instanceof al);
    }

    @Test
    public void systemRemovedByTheServerEndsTheLoginAndGoesBackToLogin() throws Exception {
        arm main = (arm) phone.loggedIn("eve@example.com").withPermissions().launch();
        long me = phone.login.getLong("systemId");
        // Another phone of the account signs this one out; the server pushes systemremoved.
        JSONObject other = phone.call("remote/login", "email", "eve@example.com");
        phone.call("remote/system-signout", "systemId", other.getLong("systemId"), "token", other.getString("token"), "targetId", me);
        for (Map<String, String> push : phone.server.takePushes(me)) {
            PushHost.push(push);
        }
        assertFalse(AccountInfo.from(new TaggedHolder(new ApiInfo(main))).isLoggedIn());

        // The main screen's next look at the login finds it gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(main.isFinishing());
        assertEquals(InitialActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StartScreen.launch() instanceof al);
    }
}
