// Stand-in for a renamed class of the ads SDK (play-services-ads): the ad-id signal: the request, the android id
// (when the request failed) and the paid-lifecycle result.
package app.core;

/** What the ad-id signal source produced for one request. */
public class Response {
    public final Request request;
    public final String androidId;
    public final Result result;
    public final int kind;

    public Response(Request request, String androidId, Result result, int kind) {
        this.request = request;
        this.androidId = androidId;
        this.result = result;
        this.kind = kind;
    }
}
