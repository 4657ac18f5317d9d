package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Application;
import android.os.Looper;

import app.server.Server;

import enstone.camg.app.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5: an expired login QR code shows the code's own message and leads back to the login
 * choice, a used one the server's message; a fresh code scanned on the same screen then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginMistakeTest {
    private final Server server = Server.start(0);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void expiredAndUsedQrCodesShowTheirMessagesAndAFreshScanLogsIn() throws Exception {
        server.loginCodeLifetime = Duration.ZERO;
        String expired = TestPhone.loginCodeOfNewCamera(server, "fay@example.com");
        server.loginCodeLifetime = Duration.ofSeconds(60);
        String used = TestPhone.loginCodeOfNewCamera(server, "gus@example.com");
        assertFalse(TestPhone.call(server, "remote", "login", new JSONObject().put("code", used)).getBoolean("error"));
        TestPhone.useServer(server);
        al login = (al) StartScreen.launch();

        assertEquals(app.getString(R.string.qrcode_login_fragment_rest_api_apierror_qrcodeexpired_text), refusal(login, expired));
        assertEquals(app.getString(R.string.qrcode_login_fragment_rest_api_apierror_generic_text, "Unknown login code"), refusal(login, used));

        TestPhone.cameraSees(app, TestPhone.loginCodeOfNewCamera(server, "ida@example.com"));
        login.findViewById(R.id.login_activity_device_button).performClick();
        TestPhone.idleUntil(login::isFinishing);
        assertEquals("device", AccountInfo.from(new TaggedHolder(new ApiInfo(app))).type);
    }

    /** Scans {@code code} as a camera; answers the message shown, after which the choice is back and no one is logged in. */
    private String refusal(al login, String code) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        TestPhone.cameraSees(app, code);
        login.findViewById(R.id.login_activity_device_button).performClick();
        TestPhone.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = LoginRulesTest.message(dialog);

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().getFragments().isEmpty());
        assertFalse(login.isFinishing());
        assertFalse(AccountInfo.from(new TaggedHolder(new ApiInfo(app))).isLoggedIn());
        return message;
    }
}
