package app.core;

import java.util.ArrayList;

/**
 * Receives the outcome of a call to the app's server: success, the error when it failed, the
 * response headers and the response body.
 */
public interface ApiResultListener {

    void onApiResult(boolean success, ApiError error, ArrayList headers, Object body);
}
