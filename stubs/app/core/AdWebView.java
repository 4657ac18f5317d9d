// Stand-in for a renamed interface of the ads SDK (play-services-ads): AdWebView, the WebView an ad runs in.
package app.core;

/** An ad's WebView: message handlers by path, start, and its overlay state. */
public interface AdWebView extends EventTarget {
    void addHandler(String path, Object handler);

    void start();

    void setOverlayShown(boolean shown);

    String getOverlayTag();
}
