package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;

import com.google.android.material.navigation.NavigationView;

import enstone.camg.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the remote settings, About and Help pages of the drawer. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsAboutHelpTest {
    private final RemotePhone phone = new RemotePhone();

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void settingsRowsAboutRowsTesterMenuAndHelpPage() throws Exception {
        phone.loggedIn("tester_alpha@example.com").withPermissions();
        StartScreen.pointAt(phone.server.baseUrl(), "", phone.server.pageUrl("help"), phone.server.pageUrl("privacy"));
        arm main = (arm) phone.launch();
        Menu menu = ((NavigationView) main.findViewById(R.id.main_activity_navigation_menu)).getMenu();

        // Settings: the battery row opens the system's battery optimisation list.
        menu.performIdentifierAction(R.id.remote_main_activity_menu_settings_id, 0);
        RemotePhone.idleUntil(() -> main.findViewById(R.id.remote_settings_fragment_battopt_textview) != null);
        main.findViewById(R.id.remote_settings_fragment_battopt_textview).performClick();
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", Shadows.shadowOf(main).getNextStartedActivity().getAction());

        // About: a tester's long press on the version shows the debug menu; the privacy policy opens its page.
        menu.performIdentifierAction(R.id.remote_main_activity_menu_about_id, 0);
        RemotePhone.idleUntil(() -> main.findViewById(R.id.about_fragment_privacyPolicyTextView) != null);
        main.findViewById(R.id.about_fragment_versionTextView).performLongClick();
        AlertDialog debug = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(debug.isShowing());
        assertEquals("Notifs dbg", debug.getListView().getAdapter().getItem(0).toString());
        main.findViewById(R.id.about_fragment_privacyPolicyTextView).performClick();
        Intent privacy = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(phone.server.pageUrl("privacy"), privacy.getDataString());

        // Help: the web page from the help setting.
        menu.performIdentifierAction(R.id.remote_main_activity_menu_help_id, 0);
        RemotePhone.idleUntil(() -> main.findViewById(R.id.webview_fragment_webview) != null);
        WebView web = main.findViewById(R.id.webview_fragment_webview);
        assertEquals(phone.server.pageUrl("help"), Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals(main.getString(R.string.help_fragment_title), main.getTitle().toString());
    }
}
