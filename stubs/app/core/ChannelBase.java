// Stand-in for a renamed class of the ads SDK (play-services-ads): a channel that emits named JSON events to an ad's web view. Not rebuilt.
package app.core;

import org.json.JSONObject;

/**
 * The stand-in keeps the last event instead of sending it.
 */
public class ChannelBase {
    public String lastEvent;
    public JSONObject lastPayload;

    public void emit(String event, JSONObject payload) {
        this.lastEvent = event;
        this.lastPayload = payload;
    }
}
