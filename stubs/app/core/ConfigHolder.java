// Stand-in for a renamed R8-merged class of the bundled Google libraries: Firebase Crashlytics' SettingsController
// state (context, app info, parser, storage, cached settings, waiting listeners) merged with an ads SDK request
// queue owner and an ads config value map. Each field is typed by the callers that read it.
package app.core;

public class ConfigHolder {
    public Object context;
    public Object appInfo;
    /** The settings JSON parser state. */
    public Object nearby;
    /** The settings file storage. */
    public Object storage;
    /** An AtomicReference holding the settings last loaded. */
    public Object cachedSettings;
    /** An AtomicReference holding the completion source of the pending settings task. */
    public Object listeners;
    /** The ads config values, a map from key to value. */
    public Object values;
    /** The ads request queue. */
    public Object queue;

    /**
     * Starts the request the queue chose next. The ads SDK is not rebuilt here, so the request is
     * not sent anywhere.
     */
    public void deliver(RequestConfig request) {
    }
}
