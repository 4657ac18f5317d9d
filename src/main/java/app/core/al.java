package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import enstone.camg.app.R;

/**
 * The login screen. The user picks what this phone is, the camera ("device") or the viewer
 * ("remote"), and logs in with the QR code of an account (shown by a phone already logged in) or
 * with a Google account; once the login is accepted the app opens the main screen of the picked
 * style through the launcher. A refused QR login goes back to the choice.
 */
public class al extends AppUpdateActivity implements FragmentNav {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.login_activity_device_button).setOnClickListener(new SystemTypeClick("device"));
        findViewById(R.id.login_activity_remote_button).setOnClickListener(new SystemTypeClick("remote"));
        findViewById(R.id.login_activity_device_google_button).setOnClickListener(new GoogleLoginClick("device"));
        findViewById(R.id.login_activity_remote_google_button).setOnClickListener(new GoogleLoginClick("remote"));
        getSupportFragmentManager().setFragmentResultListener(QrCodeLoginFragment.LOGGING_ACCEPTED_TAG, this, new TypedWrapper(11, this));
        getSupportFragmentManager().setFragmentResultListener(DebugFragment.LOG_TAG, this, new TypedWrapper(11, this));
        getSupportFragmentManager().setFragmentResultListener(QrCodeLoginFragment.LOGGING_REJECTED_TAG, this, new MultiTypeHolder(8, this));
        // The store is asked for an update once per screen; the answer goes to applyFlags with the
        // login screen's fixed switches (ConsumerDispatcher2 kind 5: offered updates are manual).
        if (savedInstanceState == null) {
            requestUpdateInfo(new ConsumerDispatcher2(5, this), ColorUtils.mainExecutor(this));
        }
    }

    @Override
    public final void showFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_activity_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public View getContentView() {
        return findViewById(android.R.id.content);
    }

    /** After a login: the launcher opens the main screen that fits the new login. */
    public final void refresh() {
        startActivity(new Intent(this, InitialActivity.class).setAction("InitialActivity"));
        finish();
    }

    /** Opens the QR code login for one system type, as the system-type choice does. */
    final class SystemTypeClick implements View.OnClickListener {
        final String systemType;

        SystemTypeClick(String systemType) {
            this.systemType = systemType;
        }

        @Override
        public void onClick(View view) {
            Bundle choice = new Bundle();
            choice.putString(ArgKeys.SYSTEM_TYPE_KEY, systemType);
            new MultiTypeHolder(12, al.this).onResult(ArgKeys.SYSTEM_TYPE_KEY, choice);
        }
    }

    /** Opens the Google login for one system type. */
    final class GoogleLoginClick implements View.OnClickListener {
        final String systemType;

        GoogleLoginClick(String systemType) {
            this.systemType = systemType;
        }

        @Override
        public void onClick(View view) {
            DebugFragment fragment = new DebugFragment();
            Bundle args = new Bundle();
            args.putString("systemType", systemType);
            fragment.setArguments(args);
            showFragment(fragment);
        }
    }
}
