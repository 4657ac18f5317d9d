package app.core;

import org.json.JSONObject;

/**
 * Callback for a request's outcome: a JSONObject on success, an error string on failure.
 */
public interface ResponseListener {
    void onResponse(final JSONObject response);
    void onFailure(final String error);
}
