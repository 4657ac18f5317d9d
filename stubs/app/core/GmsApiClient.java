// Stand-in for a renamed class of Play services base (play-services-base): GoogleApi, an API client whose calls go
// through the GoogleApiManager (the renamer called it ApiClient, which is also the app's REST client). Not rebuilt.
package app.core;

/** An API client as its calls see it: the manager they are queued on. */
public class GmsApiClient {
    public final ApiManager manager;

    public GmsApiClient(ApiManager manager) {
        this.manager = manager;
    }
}
