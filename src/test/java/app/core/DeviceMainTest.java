package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import app.server.Server;

import enstone.camg.app.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device main screen: a phone logged in as camera starts on adm, whose menu picks its pages. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMainTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Server.start(0);
        DeviceLogin.login(RuntimeEnvironment.getApplication(), server, "cam@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static Fragment page(adm screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.device_main_activity_content);
    }

    @Test
    public void menuOpensEachPage() throws Exception {
        Activity first = StartScreen.launch();
        assertTrue(first instanceof adm);
        adm screen = (adm) first;
        assertTrue(page(screen) instanceof HomeDeviceFragment);

        Menu menu = ((NavigationView) screen.findViewById(R.id.main_activity_navigation_menu)).getMenu();
        menu.performIdentifierAction(R.id.device_main_activity_menu_settings_id, 0);
        assertTrue(page(screen) instanceof SetupCloudSettingsFragment);
        // The page's title shows in the toolbar, above the page; the toolbar's button opens the drawer.
        Toolbar toolbar = screen.findViewById(R.id.main_activity_toolbar);
        assertEquals(screen.getString(R.string.device_settings_fragment_title), toolbar.getTitle().toString());
        assertTrue(screen.findViewById(R.id.device_main_activity_content).getTop() >= toolbar.getBottom());
        ArrayList<View> drawerButton = new ArrayList<>();
        toolbar.findViewsWithText(drawerButton, screen.getString(R.string.main_activity_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        drawerButton.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric draws no frames: the drawer's slide is stepped as a frame would step it.
        DrawerLayout drawer = screen.findViewById(R.id.main_activity_drawerlayout);
        drawer.computeScroll();
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
        menu.performIdentifierAction(R.id.device_main_activity_menu_about_id, 0);
        assertTrue(page(screen) instanceof PermissionCheckFragment);
        menu.performIdentifierAction(R.id.device_main_activity_menu_help_id, 0);
        assertTrue(page(screen) instanceof HelpFragment);
        menu.performIdentifierAction(R.id.device_main_activity_menu_home_id, 0);
        assertTrue(page(screen) instanceof HomeDeviceFragment);
        assertEquals(R.id.device_main_activity_menu_home_id, screen.selectedMenuId);
    }

    /** Each label that shows on the page has words and room to show them. */
    static void assertLabelled(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String name = view.getId() == View.NO_ID ? "a label" : view.getResources().getResourceEntryName(view.getId());
            assertTrue(name, ((TextView) view).getText().length() > 0 && view.getWidth() > 0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertLabelled(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void settingsAndAboutRowsAreLabelledAndTheCloudRowOpensTheCloudPage() throws Exception {
        adm screen = (adm) StartScreen.launch();
        Menu menu = ((NavigationView) screen.findViewById(R.id.main_activity_navigation_menu)).getMenu();
        menu.performIdentifierAction(R.id.device_main_activity_menu_about_id, 0);
        assertLabelled(page(screen).requireView());

        menu.performIdentifierAction(R.id.device_main_activity_menu_settings_id, 0);
        assertLabelled(page(screen).requireView());
        screen.findViewById(R.id.device_settings_fragment_setup_cloud_account_textview).performClick();
        assertTrue(page(screen) instanceof CloudSettingsFragment);
    }
}
