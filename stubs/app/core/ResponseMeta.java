// Stand-in for a renamed class of the ads SDK (play-services-ads): ResponseInfo as an ad error reports it.
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Information about the ad response, written into error reports as JSON. */
public class ResponseMeta {
    public String responseId;
    public String mediationAdapterClassName;

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Response ID", this.responseId == null ? "null" : this.responseId);
        json.put("Mediation Adapter Class Name", this.mediationAdapterClassName == null ? "null" : this.mediationAdapterClassName);
        return json;
    }
}
