// Stand-in for a renamed class of the ads SDK (play-services-ads): the server response could not be parsed.
package app.core;

public class ResponseParseException extends Exception {

    public ResponseParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
