// Stand-in for a renamed class of the ads SDK (play-services-ads): one action of a server response (name and info).
package app.core;

import org.json.JSONObject;

public final class ActionItem {
    public final String name;
    public final JSONObject info;

    public ActionItem(String name, JSONObject info) {
        this.name = name;
        this.info = info;
    }
}
