// Stand-in for a renamed class of Play services ads-identifier: AdvertisingIdClient.Info (the advertising id and the limit-tracking flag).
package app.core;

/** The advertising id and whether the user limited ad tracking. */
public final class AdIdRequest {
    public final String id;
    public final boolean limitAdTracking;

    public AdIdRequest(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
