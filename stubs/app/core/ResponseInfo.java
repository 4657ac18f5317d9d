// Stand-in for a renamed class of the ads SDK (play-services-ads): the response status of a load (code and time).
package app.core;

/** The response code and when it came (milliseconds). */
public class ResponseInfo {
    public final int code;
    public final long time;

    public ResponseInfo(int code, long time) {
        this.code = code;
        this.time = time;
    }
}
