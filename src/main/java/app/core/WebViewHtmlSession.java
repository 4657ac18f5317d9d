/*
 * A session that runs HTML in its own WebView. initialize creates and configures the view and
 * records the start time, and startSession publishes a start message. onDestroy clears the view
 * and posts a ServicesUnavailableTask after a delay tied to how long the session lived.
 */
package app.core;

import android.os.Handler;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewHtmlSession extends HtmlSessionBase {
    public WebView webView;
    public Long startTimeNanos = null;
    public final Map parameters;

    public WebViewHtmlSession(String str, Map map) {
        super(str);
        this.parameters = map;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The delay is 4000 ms minus the elapsed time, but never below 2000 ms. A session started
        // 1500 ms ago waits 2500 ms; one started 3000 ms ago, or never started, waits 2000 ms. The
        // no-argument Handler needs the calling thread to have a Looper.
        long delay = Math.max(4000L - (this.startTimeNanos == null ? 4000L
                : TimeUnit.MILLISECONDS.convert(System.nanoTime() - this.startTimeNanos.longValue(), TimeUnit.NANOSECONDS)), 2000L);
        new Handler().postDelayed(new ServicesUnavailableTask(this), delay);
        this.webView = null;
    }

    @Override
    public final void startSession(WebMessage jsWebViewWindowMessageSender, MessageData jSONObject) {
        JSONObject jSONObject2 = new JSONObject();
        Map map = Collections.unmodifiableMap((HashMap) jSONObject.values);
        Iterator iterator = map.keySet().iterator();
        // publishStart is reached only when the values map is empty. A first entry leads to a
        // ClassCastException, or to a NullPointerException for a null value.
        if (iterator.hasNext()) {
            map.get((String) iterator.next()).getClass();
            throw new ClassCastException();
        }
        publishStart(jsWebViewWindowMessageSender, jSONObject, jSONObject2);
    }

    @Override
    public final void initialize() {
        WebView webView2 = new WebView(OmidContextHolder.instance.context);
        this.webView = webView2;
        webView2.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowContentAccess(false);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.setWebViewClient(new JsWebViewClient(0, this));
        WebView view = this.webView;
        this.viewReference = new ViewReference(view);
        WebViewUtils.attach(this.webView, null);
        Map map = this.parameters;
        Iterator iterator = map.keySet().iterator();
        // As in startSession, any parameter entry throws, so startTimeNanos is recorded only for
        // an empty parameter map.
        if (iterator.hasNext()) {
            map.get((String) iterator.next()).getClass();
            throw new ClassCastException();
        }
        this.startTimeNanos = System.nanoTime();
    }
}
