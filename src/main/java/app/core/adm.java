package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import enstone.camg.app.R;

import java.util.ArrayList;

/**
 * Main screen of the "device" style, where this phone is the camera: the home page with the
 * camera services and, from the menu, the settings. (Manifest name kept from the build.)
 */
public class adm extends BaseActivity {
    /** Stored settings of the app. */
    public TaggedHolder settings;
    /** Whether the motion sensor is enabled, as last reported by the home page. */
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
        if (savedInstanceState == null) {
            selectMenuItem(0);
        }
    }

    /** The settings item shows the settings page; every other one the home page. */
    @Override
    public ArrayList createMenuFragments(int menuId) {
        ArrayList fragments = new ArrayList();
        if (menuId == R.id.device_main_activity_menu_settings_id) {
            fragments.add(new SetupCloudSettingsFragment());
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

    /** The home page reported whether the motion sensor is enabled; the menu is redrawn. */
    public final void setEnabledState(boolean enabled) {
        this.motionSensorEnabled = enabled;
        invalidateOptionsMenu();
    }
}
