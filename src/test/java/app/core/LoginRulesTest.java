package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import app.server.Server;

import enstone.camg.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules and error paths that log in and log out rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    private final Server server = Server.start(0);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        server.stop();
    }

    /** The message that a shown dialog (platform or AppCompat) says. */
    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void onlyTheViewersKeyWithACodeIsALoginCode() {
        assertEquals("c1", QrLoginScan.loginCode("{\"key\":\"" + QrLoginScan.LOGIN_KEY + "\",\"code\":\"c1\"}"));
        assertNull(QrLoginScan.loginCode("{\"key\":\"Urkdede03\",\"code\":\"c1\"}"));
        assertNull(QrLoginScan.loginCode("{\"key\":\"" + QrLoginScan.LOGIN_KEY + "\",\"code\":\"\"}"));
        assertNull(QrLoginScan.loginCode("https://example.com/c1"));
        assertNull(QrLoginScan.loginCode(null));
    }

    @Test
    public void googleSignInWithoutAnAccountShowsTheErrorAndTheChoiceComesBack() throws Exception {
        TestPhone.useServer(server);
        al login = (al) StartScreen.launch();
        login.findViewById(R.id.login_activity_remote_google_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.google_login_fragment_rest_api_apierror_title), shadowOf(dialog).getTitle().toString());

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void logoutWithUserDataDeletionRemovesTheAccount() throws Exception {
        RemotePhone phone = new RemotePhone();
        try {
            arm main = (arm) phone.loggedIn("hal@example.com").withPermissions().launch();
            main.showLogoutDialog();
            AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((CheckBox) ask.findViewById(R.id.checkboxdialog_checkbox)).setChecked(true);
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Deleting the user data is asked once more.
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestPhone.idleUntil(main::isFinishing);

            JSONObject again = phone.call("remote/login", "email", "hal@example.com");
            assertNotEquals(phone.login.getLong("userId"), again.getLong("userId"));
        } finally {
            phone.stop();
        }
    }
}
