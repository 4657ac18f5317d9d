package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import enstone.camg.app.R;

import java.util.ArrayList;

/**
 * Main screen of the "device" style, where this phone is the camera: the home page with the
 * camera services and, from the menu, the settings. (Manifest name kept from the build.)
 */
public class adm extends BaseActivity {
    /** Stored settings of the app. */
    public TaggedHolder settings;
    /** Whether a page asked for fullscreen, as last reported by the preview page. */
    public boolean motionSensorEnabled;

    /**
     * Opens this screen, as arm's open-page intent does; a null page leaves out the "page" extra
     * and the home page shows.
     */
    public static Intent intentFor(Context context, String page) {
        Intent intent = new Intent(context, adm.class);
        intent.setAction("OpenPage");
        if (page != null) {
            intent.putExtra("page", page);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiInfo info = new ApiInfo(this);
        info.setup();
        this.settings = new TaggedHolder(info);
        AccountInfo account = this.credentials;
        if (account == null || account.systemId == 0 || !"device".equals(account.type)) {
            handleMissingCredentials();
            return;
        }
        setContentView(R.layout.activity_device_main);
        NavigationView navigation = findViewById(R.id.main_activity_navigation_menu);
        navigation.inflateMenu(R.menu.device_main_activity_menu);
        navigation.setNavigationItemSelectedListener(item -> {
            openMenuItem(item.getItemId());
            return true;
        });
        // The pages ask for other pages through fragment results.
        fragmentManager().setFragmentResultListener(HomeDeviceFragment.GO_TO_SETTINGS_ACTION, this, new TypedWrapper(5, this));
        fragmentManager().setFragmentResultListener(HomeDeviceFragment.SUBACTIVITY_ACTION, this, new MultiAdapter(8, this));
        fragmentManager().setFragmentResultListener(DevicePreviewFragment.REQUEST_FULLSCREEN_KEY, this, new TypedHolder(5, this));
        fragmentManager().setFragmentResultListener(SetupCloudSettingsFragment.TAG, this, (key, result) -> showFragment(cloudSettingsPage()));
        if (savedInstanceState == null) {
            openMenuItem(pageMenuId(getIntent()));
            // The store is asked for an update once per screen (ConsumerDispatcher2 kind 1).
            runOn(new ConsumerDispatcher2(1, this), ColorUtils.mainExecutor(this));
        }
    }

    /** The menu item of the page an open-page intent names ("motionSensor"); else home. */
    public static int pageMenuId(Intent intent) {
        if (intent != null && "OpenPage".equals(intent.getAction()) && "motionSensor".equals(intent.getStringExtra("page"))) {
            return R.id.device_main_activity_menu_motion_sensor_id;
        }
        return R.id.device_main_activity_menu_home_id;
    }

    @Override
    public int getContainerId() {
        return R.id.device_main_activity_content;
    }

    /** A menu item was picked: its page shows, checked in the menu, and the drawer closes. */
    public final void openMenuItem(int menuId) {
        selectNavItem(menuId);
        NavigationView navigation = findViewById(R.id.main_activity_navigation_menu);
        if (navigation.getMenu().findItem(menuId) != null) {
            navigation.setCheckedItem(menuId);
        }
        ((DrawerLayout) findViewById(R.id.main_activity_drawerlayout)).closeDrawer(Gravity.START);
    }

    /** The cloud account page of this camera, reached from the settings page. */
    public final BaseFragment cloudSettingsPage() {
        BaseFragment fragment = new CloudSettingsFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("systemId", this.credentials.systemId);
        arguments.putSerializable("credentials", this.credentials);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Maps a menu item id to its page: home, the camera preview, the settings, and Help and About
     * as on the remote side (each with an empty arguments bundle). An unknown id shows the home page.
     */
    @Override
    public ArrayList createMenuFragments(int menuId) {
        ArrayList fragments = new ArrayList();
        if (menuId == R.id.device_main_activity_menu_settings_id) {
            fragments.add(new SetupCloudSettingsFragment());
        } else if (menuId == R.id.device_main_activity_menu_motion_sensor_id) {
            fragments.add(new DeviceMotionSensorFragment());
        } else if (menuId == R.id.device_main_activity_menu_perma_recorder_id) {
            fragments.add(new PermaRecorderFragment());
        } else if (menuId == R.id.device_main_activity_menu_local_recordings_id) {
            fragments.add(new RecordingsFragment());
        } else if (menuId == R.id.device_main_activity_menu_preview_id) {
            fragments.add(new DevicePreviewFragment());
        } else if (menuId == R.id.device_main_activity_menu_help_id) {
            BaseFragment fragment = new HelpFragment();
            fragment.setArguments(new Bundle());
            fragments.add(fragment);
        } else if (menuId == R.id.device_main_activity_menu_about_id) {
            BaseFragment fragment = new PermissionCheckFragment();
            fragment.setArguments(new Bundle());
            fragments.add(fragment);
        } else {
            fragments.add(new HomeDeviceFragment());
        }
        return fragments;
    }

    /** The device screen has no hidden items. */
    @Override
    public Integer getHiddenMenuId() {
        return null;
    }

    /** Shows the current page again with fresh data. */
    @Override
    public void refreshContent() {
        selectMenuItem(this.selectedMenuId);
    }

    /** The preview page asked for fullscreen on ({@code true}) or off. */
    public final void setEnabledState(boolean enabled) {
        this.motionSensorEnabled = enabled;
        setFullscreen(enabled);
    }
}
