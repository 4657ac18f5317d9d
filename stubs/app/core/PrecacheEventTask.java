// Stand-in for a renamed class of the ads SDK (play-services-ads): posts one precache event to the ad's web view.
package app.core;

import java.util.HashMap;

/** Sends a precache event (with its URL, cached source and message) to the handler's view. */
public final class PrecacheEventTask implements Runnable {
    public final PrecacheHandler handler;
    public final String event;
    public final String url;
    public final String src;
    public final String message;

    public PrecacheEventTask(PrecacheHandler handler, String event, String url, String src, String message) {
        this.handler = handler;
        this.event = event;
        this.url = url;
        this.src = src;
        this.message = message;
    }

    @Override
    public void run() {
        HashMap params = new HashMap();
        params.put("event", this.event);
        params.put("src", this.url);
        params.put("cachedSrc", this.src);
        if (this.message != null) {
            params.put("message", this.message);
        }
        PrecacheHandler.sendPrecacheEvent(this.handler, params);
    }
}
