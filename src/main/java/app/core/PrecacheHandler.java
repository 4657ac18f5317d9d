/*
 * Base for precache callbacks tied to an ad web view. Subclasses decide which URLs may load, the
 * cache progress hooks do nothing unless overridden, and events reach the view through
 * sendPrecacheEvent.
 */
package app.core;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class PrecacheHandler {
    public final String adUnitId;
    public final WeakReference viewRef;
    public final Context context;

    /**
     * Both URL checks ignore their extra arguments and the request, and decide only through
     * isAllowed.
     */
    public boolean canLoadUrl(String url, String[] extras) {
        return this.isAllowed(url);
    }

    public boolean canLoadUrlWithHeaders(String url, String[] extras, CacheRequest request) {
        return this.isAllowed(url);
    }

    public abstract boolean isAllowed(String url);

    public abstract void onDestroy();

    public void onCacheStart() {
    }

    public void onCacheProgress(int progress) {
    }

    public void onCacheCancel(int byteCount) {
    }

    public void onCacheError(int code) {
    }

    public void onCacheFinish(int byteCount) {
    }

    public final void postEvent(String event, String url, String src, String message) {
        // Builds a PrecacheEventTask and posts it to the main-thread handler instead of running it
        // on the caller's thread.
        MainThreadHandler.HANDLER.post(new PrecacheEventTask(this, event, url, src, message));
    }

    public PrecacheHandler(AdWebView view) {
        Context context = view.getContext();
        this.context = context;
        this.adUnitId = ServiceContainer.DEFAULT.logger.resolveId(context, view.getVersionInfo().version);
        // The view is held weakly, so this handler does not keep it alive; sendPrecacheEvent drops
        // the event once the view is gone.
        this.viewRef = new WeakReference<>(view);
    }

    public static void sendPrecacheEvent(PrecacheHandler handler, HashMap params) {
        EventTarget view = (AdWebView) handler.viewRef.get();
        if (view != null) {
            view.sendEvent("onPrecacheEvent", params);
        }
    }
}
