// Stand-in for a renamed class of the ads SDK (play-services-ads): an ad callback event (category, ad id, event name, error code) sent to the event sink.
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** One ad callback, as the ad listeners report it: what kind of ad, which ad, which callback. */
public final class AdCallbackEvent {
    /** Kind of ad, e.g. "interstitial". */
    public final String category;
    public long adId;
    public String eventName;
    /** Error code of a failed load; null for other events. */
    public Integer errorCode;

    public AdCallbackEvent(String category) {
        this.category = category;
    }

    /** The event as JSON text: objectId, eventCategory, event and, when set, errorCode. */
    public static String serialize(AdCallbackEvent event) {
        JSONObject json = new JSONObject();
        try {
            json.put("objectId", event.adId);
            json.put("eventCategory", event.category);
            json.putOpt("event", event.eventName);
            json.putOpt("errorCode", event.errorCode);
        } catch (JSONException e) {
            // Only non-finite numbers are refused; none are put here.
        }
        return json.toString();
    }

    @Override
    public String toString() {
        return serialize(this);
    }
}
