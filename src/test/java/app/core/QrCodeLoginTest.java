package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import app.server.Server;

import enstone.camg.app.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: log in by scanning the login QR code that a phone of the account shows. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeLoginTest {
    private final Server server = Server.start(0);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void scannedCodeLogsThisPhoneIntoTheAccountAsViewer() throws Exception {
        // A camera of the account shows its login code; this phone's camera sees it.
        TestPhone.cameraSees(app, TestPhone.loginCodeOfNewCamera(server, "bob@example.com"));
        shadowOf(app).grantPermissions(RemotePhone.PERMISSIONS);
        TestPhone.useServer(server);

        Activity login = StartScreen.launch();
        login.findViewById(R.id.login_activity_remote_button).performClick();
        TestPhone.idleUntil(login::isFinishing);

        // The stored login is a viewer of the camera's account.
        AccountInfo me = AccountInfo.from(new TaggedHolder(new ApiInfo(app)));
        assertEquals("remote", me.type);
        JSONArray systems = TestPhone.call(server, "remote", "system-list",
                new JSONObject().put("systemId", me.systemId).put("token", me.token)).getJSONObject("data").getJSONArray("systems");
        assertEquals(2, systems.length());
        assertEquals("device", systems.getJSONObject(0).getString("type"));
        assertTrue(StartScreen.launch() instanceof arm);
    }
}
