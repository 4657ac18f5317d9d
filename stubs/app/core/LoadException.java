// Stand-in for a renamed class of the ads SDK (play-services-ads): a failure to load ad content, with a code.
package app.core;

/**
 * A load failure with a numeric code.
 */
public class LoadException extends Exception {
    public final int code;

    public LoadException(int code, String message) {
        super(message);
        this.code = code;
    }
}
