// Stand-in for a renamed R8-merged Runnable of the ads SDK (play-services-ads): small posted tasks, one per kind
// (report "services unavailable" to a lite-SDK load listener, destroy a finished session's WebView, ...).
package app.core;

import android.util.Log;
import android.webkit.WebView;

public class ServicesUnavailableTask implements Runnable {
    /** Error code 1 (internal error) reported when the full ads SDK is not available. */
    public static final int ERROR_CODE_INTERNAL = 1;

    public final int kind;
    /** What the task works on; set after construction by some callers. */
    public Object target;
    /** The WebView a finished HTML session hands over to be destroyed later. */
    private final WebView webView;

    public ServicesUnavailableTask(int kind) {
        this(kind, null);
    }

    public ServicesUnavailableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.webView = null;
    }

    /** Destroys the session's WebView when run (the session drops its reference right away). */
    public ServicesUnavailableTask(WebViewHtmlSession session) {
        this.kind = -1;
        this.target = session;
        this.webView = session.webView;
    }

    /**
     * Kind 17 gives the no-op settings manager's listener its empty adapter list; kind 20 tells the
     * lite-SDK listener that the load failed; kind 24 fires a timeout future (run
     * when its input completes or its time is up); the WebView task destroys its view. The other
     * kinds have no work that this copy knows of.
     */
    @Override
    public void run() {
        if (this.webView != null) {
            this.webView.destroy();
            return;
        }
        if (this.kind == 24 && this.target instanceof TimeoutFuture) {
            ((TimeoutFuture) this.target).fire();
            return;
        }
        if (this.kind == 17 && this.target instanceof NoOpInitializer) {
            // The no-op settings manager reports that no adapter was initialized.
            InitializationListener listener = ((NoOpInitializer) this.target).listener;
            if (listener != null) {
                try {
                    listener.onInitializationComplete(java.util.Collections.emptyList());
                } catch (android.os.RemoteException e) {
                    Log.w("Ads", "Could not notify onComplete event.", e);
                }
            }
            return;
        }
        if (this.kind == 20 && this.target instanceof ListenerStub) {
            try {
                ((ListenerStub) this.target).onAdFailedToLoad(ERROR_CODE_INTERNAL);
            } catch (android.os.RemoteException e) {
                Log.w("Ads", "Could not notify the ad load listener.", e);
            }
        }
    }
}
