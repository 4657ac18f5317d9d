// Stand-in for a renamed class of the ads SDK (play-services-ads): the overlay event bridge that forwards
// overlay events by name. Not rebuilt: sendEvent keeps the last event instead of sending it.
package app.core;

import java.util.Map;

/**
 * Keeps the current overlay id and data and whether the overlay is open; sendEvent would forward
 * a named event with its parameters.
 */
public class NearbyNotifierHandler {
    public String overlayId;
    public Object overlayData;
    public boolean overlayOpen;
    public String lastEventName;
    public Map lastEventParams;

    public void sendEvent(String name, Map params) {
        this.lastEventName = name;
        this.lastEventParams = params;
    }
}
