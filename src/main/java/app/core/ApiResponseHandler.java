package app.core;

/**
 * Gets the response of an API request on its executor.
 */
public interface ApiResponseHandler {

    void handle(ApiResponse response);
}
