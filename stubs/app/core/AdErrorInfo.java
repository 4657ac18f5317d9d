// Stand-in for a renamed class of the ads SDK (play-services-ads): the error an ad load failed with (AdError).
package app.core;

/** Error of a failed ad load: code, message and the domain that reported it. */
public class AdErrorInfo {
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
