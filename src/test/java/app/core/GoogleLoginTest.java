package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.server.Server;

import enstone.camg.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: log in with a Google account from the login screen; the launcher then opens the device screen. */
@RunWith(RobolectricTestRunner.class)
public class GoogleLoginTest {
    private final Server server = Server.start(0);

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void googleAccountLogsThisPhoneInAsCameraAndLauncherOpensDeviceScreen() throws Exception {
        TestPhone.useServer(server);
        Activity login = StartScreen.launch();
        login.findViewById(R.id.login_activity_device_google_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The sign-in screen opens; the user picks an account there.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(SignInClient.ACTION_SIGN_IN, signIn.getAction());
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra(Ph1.EXTRA_EMAIL, "ann@example.com").putExtra(Ph1.EXTRA_AUTH_CODE, "auth-1"));
        TestPhone.idleUntil(login::isFinishing);

        // The login is stored, and the server knows this phone as a camera of the account.
        AccountInfo me = AccountInfo.from(new TaggedHolder(new ApiInfo(RuntimeEnvironment.getApplication())));
        assertTrue(me.isLoggedIn());
        assertEquals("device", me.type);
        JSONObject system = TestPhone.call(server, "device", "system-list",
                new JSONObject().put("systemId", me.systemId).put("token", me.token))
                .getJSONObject("data").getJSONArray("systems").getJSONObject(0);
        assertEquals(me.systemId, system.getLong("systemId"));
        assertEquals("device", system.getString("type"));

        assertTrue(StartScreen.launch() instanceof adm);
    }
}
