/*
 * WebChromeClient that passes the view WebView supplies for fullscreen content to its
 * WebViewFragment. At most one view and callback are held at a time, because showing a new view
 * hides the current one first. Hiding clears the fragment's view and the field before calling back
 * into WebView.
 */
package app.core;

import android.view.View;
import android.webkit.WebChromeClient;

public final class FullscreenChromeClient extends WebChromeClient {
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public final WebViewFragment owner;

    public FullscreenChromeClient(WebViewFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onHideCustomView() {
        if (customView != null) {
            String TAG = WebViewFragment.FULLSCREEN_TAG;
            owner.setFullscreenView(null);
            customView = null;
            customViewCallback.onCustomViewHidden();
        }
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            onHideCustomView();
        }
        customView = view;
        customViewCallback = callback;
        String TAG = WebViewFragment.FULLSCREEN_TAG;
        owner.setFullscreenView(view);
    }
}
