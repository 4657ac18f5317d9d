// Stand-in for a renamed class of Google Play services (play-services-base): ApiException.
package app.core;

/**
 * A failed Play services call: its status code and message.
 */
public class ApiFailure extends Exception {
    public final int statusCode;

    public ApiFailure(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}
