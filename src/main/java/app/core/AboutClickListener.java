package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Clicks on the rows of the about screen: 0 "contact me" (the screen first collects its
 * warnings, then an e-mail is prepared with them), 1 the developer's other apps and 2 rating the
 * app in the store, 3 the privacy policy. Rows whose target cannot be opened on this phone show
 * the "not supported" dialog.
 */
public class AboutClickListener implements View.OnClickListener {
    /** Setting keys of the store and web addresses opened by rows 1 and 3. */
    public static final String KEY_OTHER_APPS_URL = "about_other_apps_url";
    public static final String KEY_PRIVACY_POLICY_URL = "about_privacy_policy_url";

    public final AboutFragment fragment;
    public final int kind;

    public AboutClickListener(AboutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = this.fragment.requireContext();
        switch (this.kind) {
            case 0:
                this.fragment.startWork(context.getMainExecutor(), new ConsumerDispatcher2(0, this));
                return;
            case 2:
                open(Uri.parse("market://details?id=" + context.getPackageName()));
                return;
            case 1:
                openSetting(KEY_OTHER_APPS_URL);
                return;
            default:
                openSetting(KEY_PRIVACY_POLICY_URL);
                return;
        }
    }

    private void openSetting(String key) {
        this.fragment.helper.load();
        String url = new ObjectWrapper(10, this.fragment.helper.preferences).getString(key, "");
        if (url.isEmpty()) {
            AboutFragment.showUnsupportedDialog(this.fragment);
            return;
        }
        open(Uri.parse(url));
    }

    private void open(Uri uri) {
        try {
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            AboutFragment.showUnsupportedDialog(this.fragment);
        }
    }
}
