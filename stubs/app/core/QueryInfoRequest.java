// Stand-in for a renamed class of the ads SDK (play-services-ads): a query info request parcel.
package app.core;

public final class QueryInfoRequest {
    public final String adUnitId;
    public final String format;
    public final Object adSize;
    public final Object requestData;
    public final int flags;
    public final String extra;

    public QueryInfoRequest(String adUnitId, String format, Object adSize, Object requestData, int flags, String extra) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.adSize = adSize;
        this.requestData = requestData;
        this.flags = flags;
        this.extra = extra;
    }
}
