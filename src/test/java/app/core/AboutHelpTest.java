package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import app.server.Server;

import enstone.camg.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About and Help reached from the device menu and the home page. */
@RunWith(RobolectricTestRunner.class)
public class AboutHelpTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Server.start(0);
        DeviceLogin.login(RuntimeEnvironment.getApplication(), server, "cam@example.com");
        StartScreen.pointAt(server.baseUrl(), "", server.pageUrl("help"), server.pageUrl("privacy"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aboutShowsVersionAndContactAndHelpShowsItsPage() throws Exception {
        adm screen = (adm) StartScreen.launch();
        Menu menu = ((NavigationView) screen.findViewById(R.id.main_activity_navigation_menu)).getMenu();
        menu.performIdentifierAction(R.id.device_main_activity_menu_about_id, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.about_fragment_version, "12.00.30"),
                ((TextView) screen.findViewById(R.id.about_fragment_versionTextView)).getText().toString());
        assertEquals(screen.getString(R.string.about_fragment_title), screen.getTitle().toString());
        screen.findViewById(R.id.about_fragment_contactMeTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent contact = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, contact.getAction());

        // The home page's help button opens the help page.
        menu.performIdentifierAction(R.id.device_main_activity_menu_home_id, 0);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.home_device_fragment_help_button).performClick();
        assertTrue(DeviceMainTest.page(screen) instanceof HelpFragment);
        WebView web = screen.findViewById(R.id.webview_fragment_webview);
        assertEquals(server.pageUrl("help"), shadowOf(web).getLastLoadedUrl());
    }
}
