// Stand-in for a renamed class of the ads SDK (play-services-ads): the web view prepared for signal collection.
package app.core;

import android.webkit.WebView;

/** Holds the prepared web view, if one was created. */
public final class WebViewResult {
    public final WebView webView;

    public WebViewResult(WebView webView) {
        this.webView = webView;
    }
}
