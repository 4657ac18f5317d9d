// Stand-in for a renamed callback of the ads SDK (play-services-ads): gets a JSON response (or the failure).
package app.core;

import org.json.JSONObject;

import java.util.ArrayList;

public interface JsonDataCallback {

    void onJsonReceived(boolean success, ApiError error, ArrayList headers, JSONObject json);
}
