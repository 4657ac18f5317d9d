// Stand-in for a renamed callback interface merged by the shrinker into CallbackRunnable2's roles
// (a status/error listener of a bundled library).
package app.core;

/**
 * Told a status or an error, each with an integer code.
 */
public interface StatusListener {

    void onStatus(int code, StatusInfo info);

    void onError(int code, ErrorInfo error);
}
