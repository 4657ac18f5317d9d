package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import app.server.Server;

import enstone.camg.app.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device settings show the permissions' state and lead to the cloud account page, which signs in to Google and sends the code with cloudset. */
@RunWith(RobolectricTestRunner.class)
public class CloudSettingsTest {
    private Server server;
    private JSONObject login;

    @Before
    public void setUp() throws Exception {
        server = Server.start(0);
        login = DeviceLogin.login(RuntimeEnvironment.getApplication(), server, "cam@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until {@code done} holds (the REST answers come from the server's threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void signsInAndSendsTheAuthCode() throws Exception {
        adm screen = (adm) StartScreen.launch();
        Menu menu = ((NavigationView) screen.findViewById(R.id.main_activity_navigation_menu)).getMenu();
        menu.performIdentifierAction(R.id.device_main_activity_menu_settings_id, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The permission icons show the state and follow it: a camera permission granted meanwhile turns green.
        ImageView camera = screen.findViewById(R.id.device_settings_camerapermission_imageview);
        assertEquals(R.drawable.ic_baseline_clear_24_12_red, shadowOf(camera.getDrawable()).getCreatedFromResId());
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.ic_baseline_check_24_12_green, shadowOf(camera.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.device_settings_fragment_setup_cloud_account_textview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DeviceMainTest.page(screen) instanceof CloudSettingsFragment);

        TextView status = screen.findViewById(R.id.cloud_settings_fragment_cloud_status_textview);
        String noAccount = screen.getString(R.string.cloud_settings_fragment_cloud_no_account);
        await(() -> noAccount.contentEquals(status.getText()));

        screen.findViewById(R.id.cloud_settings_fragment_cloud_google_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        assertEquals(SignInClient.ACTION_SIGN_IN, signIn.getAction());
        assertTrue(signIn.getStringArrayListExtra(SignInClient.EXTRA_SCOPES).contains("https://www.googleapis.com/auth/drive.file"));
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra(Ph1.EXTRA_EMAIL, "cam@example.com").putExtra(Ph1.EXTRA_AUTH_CODE, "auth-code-1"));

        await(() -> status.getText().toString().contains("cam@example.com"));
        JSONObject cloud = DeviceLogin.post(server.baseUrl() + "/device/cloudget", new JSONObject()
                .put("systemId", login.getLong("systemId")).put("token", login.getString("token"))
                .put("targetId", login.getLong("systemId"))).getJSONObject("data");
        assertEquals("google", cloud.getString("cloud"));
    }
}
