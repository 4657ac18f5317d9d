/*
 * Callback pair for session traffic: one-way messages, and requests passed along with a Response
 * and a ResponseCallback.
 */
package app.core;

public interface SessionCallback {
    void onMessage(SessionMessage message);

    void onRequest(Request request, Response response, ResponseCallback callback);
}
