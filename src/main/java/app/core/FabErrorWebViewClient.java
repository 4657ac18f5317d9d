/*
 * Shows a floating action button when the WebView reports a load error whose code is not -1
 * (WebViewClient.ERROR_UNKNOWN). Each overload is limited to one side of API 23, so only one of
 * them acts on a given device.
 */
package app.core;

import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabErrorWebViewClient extends WebViewClient {
    public final FloatingActionButton fab;

    public FabErrorWebViewClient(FloatingActionButton floatingActionButton) {
        this.fab = floatingActionButton;
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (Build.VERSION.SDK_INT >= 23) {
            String tag = WebViewFragment.FULLSCREEN_TAG;
            webResourceError.getErrorCode();
            // A code of -1 leaves the button as it is; any other code makes it visible.
            if (webResourceError.getErrorCode() != -1) {
                this.fab.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Below API 23 only this older overload reports errors, so it covers what the newer
        // overload skips there.
        if (Build.VERSION.SDK_INT < 23) {
            String tag = WebViewFragment.FULLSCREEN_TAG;
            if (errorCode != -1) {
                this.fab.setVisibility(View.VISIBLE);
            }
        }
    }
}
