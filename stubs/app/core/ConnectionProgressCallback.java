// Stand-in for a renamed interface of Google Play services: BaseGmsClient.ConnectionProgressReportCallbacks.
package app.core;

/**
 * Told the outcome of binding a Play services client's service.
 */
public interface ConnectionProgressCallback {

    void onReportServiceBinding(EventPayload result);
}
