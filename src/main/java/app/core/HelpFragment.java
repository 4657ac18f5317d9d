package app.core;

import enstone.camg.app.R;

/**
 * The help page of the main screens: a web page whose address comes from the settings
 * ({@link #KEY_HELP_URL}); without one the web view shows nothing.
 */
public class HelpFragment extends WebViewFragment {
    /** Settings key of the help page address. */
    public static final String KEY_HELP_URL = "app_help_url";

    @Override
    public String getTitle() {
        return getString(R.string.help_fragment_title);
    }

    @Override
    public String getUrl() {
        ApiInfo info = new ApiInfo(requireContext());
        info.load();
        return new ObjectWrapper(10, info.preferences).getString(KEY_HELP_URL, "about:blank");
    }
}
