// Stand-in for a renamed R8-merged class of the ads SDK (OMID): the WebViewClient of its JavaScript session web view.
package app.core;

import android.webkit.WebViewClient;

/** The web view client of an HTML ad session. */
public final class JsWebViewClient extends WebViewClient {
    public final int kind;
    public final Object owner;

    public JsWebViewClient(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
