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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: an expired login QR code shows the code's own message and leads back to the login choice. */
@RunWith(RobolectricTestRunner.class)
public class LoginMistakeTest {
    private final Server server = Server.start(0);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void expiredQrCodeShowsItsMessageAndTheChoiceComesBack() throws Exception {
        server.loginCodeLifetime = Duration.ZERO;
        TestPhone.cameraSees(app, TestPhone.loginCodeOfNewCamera(server, "fay@example.com"));
        TestPhone.useServer(server);

        al login = (al) StartScreen.launch();
        login.findViewById(R.id.login_activity_device_button).performClick();
        TestPhone.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.qrcode_login_fragment_rest_api_apierror_qrcodeexpired_text), LoginRulesTest.message(dialog));

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().getFragments().isEmpty());
        assertFalse(login.isFinishing());
        assertFalse(AccountInfo.from(new TaggedHolder(new ApiInfo(app))).isLoggedIn());
    }
}
