// Stand-in for a renamed class of the ads SDK (play-services-ads): the identifiers of an ad request that are reported with its events.
package app.core;

/** The ad request's "aai", its request id and its format code. */
public final class AdRequestInfo {
    public String aai;
    public String requestId;
    public int adFormat;
    /** Id of the ad object, sent with its callback events. */
    public long adId;

    /** Name of an ad format code, as sent in reports; null for an unknown code. */
    public static String formatName(int format) {
        switch (format) {
            case 1:
                return "banner";
            case 2:
                return "interstitial";
            case 3:
                return "native";
            case 4:
                return "rewarded";
            case 5:
                return "rewarded_interstitial";
            case 6:
                return "app_open";
            default:
                return null;
        }
    }
}
