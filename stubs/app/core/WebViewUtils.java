// Stand-in for a renamed class of the Open Measurement SDK bundled with the ads SDK: runs scripts in an ad web view.
package app.core;

import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

/** Runs JavaScript in a web view. */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    /** Runs the script in the web view; a null view or an empty script does nothing. */
    public static void loadData(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        webView.loadUrl("javascript: " + script);
    }

    /** As {@link #loadData}, moved to the main thread when called elsewhere. */
    public static void attach(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadData(webView, script);
        } else {
            webView.post(() -> loadData(webView, script));
        }
    }
}
