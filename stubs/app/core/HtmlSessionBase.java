// Stand-in for a renamed class of the ads SDK's viewability measurement (OMID): AdSessionStatePublisher, the base
// of an HTML ad session. Measurement is not rebuilt here: nothing is published.
package app.core;

import org.json.JSONObject;

/** An ad session: its id, its view reference and its lifecycle. */
public abstract class HtmlSessionBase {
    public final String sessionId;
    public ViewReference viewReference;
    public boolean destroyed;

    public HtmlSessionBase(String sessionId) {
        this.sessionId = sessionId;
    }

    public void initialize() {
    }

    public void startSession(WebMessage sender, MessageData data) {
        publishStart(sender, data, new JSONObject());
    }

    /** Would publish the session start to the web view; nothing is published here. */
    public final void publishStart(WebMessage sender, MessageData data, JSONObject parameters) {
    }

    public void onDestroy() {
        this.destroyed = true;
    }
}
