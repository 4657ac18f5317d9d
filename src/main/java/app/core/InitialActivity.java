package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher. It opens the screen that fits the login state and the app style: the device main
 * screen (adm) for "device", the remote main screen (arm, through its pre-main permission step
 * arpm) for "remote", and the login screen (al)
 * while no one is logged in. On a camera it first starts the motion sensor and the screensaver when
 * their settings are on, and the permanent recorder when its autostart is on. The screensaver
 * returns here with the action "InitialActivity", which switches it off.
 */
public class InitialActivity extends Activity {
    public static final InitialActivityCompanion COMPANION = new InitialActivityCompanion();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObjectWrapper props = new ObjectWrapper(10, ((BaseApplication) getApplicationContext()).settingsStore);
        // A login counts only with a non-empty token and non-zero user and system ids, as for the
        // services that start by login state.
        boolean loggedIn = !props.getString("access_token", "").isEmpty()
                && props.getLong(0L, "user_id") != 0L && props.getLong(0L, "system_id") != 0L;
        String style = props.getString("app_style", "");
        Class<?> next = al.class;
        if (loggedIn && style.equals("device")) {
            // A tap on the screensaver returns here with the action "InitialActivity": it is
            // switched off, so that the camera's main screen stays.
            if ("InitialActivity".equals(getIntent().getAction())) {
                ScreenSaverService.setScreenSaverEnabled(this, false, false, null);
            }
            // The camera's background services that the settings keep on come back with the app:
            // the motion sensor and the screensaver (each checks its own setting).
            smsf.startIfEnabled(this, true);
            ScreenSaverService.startIfEnabled(this);
            // The permanent recorder starts when its autostart is on.
            if (props.getBoolean("permarecorder_enabled", false)) {
                DownloadService.setEnabled(this, true, true);
            }
            next = adm.class;
        } else if (loggedIn && style.equals("remote")) {
            // The remote style's pre-main step asks for the permissions it still needs, then
            // opens the remote main screen arm.
            next = arpm.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
