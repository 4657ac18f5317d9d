package app.core;

/**
 * Failure of a server or Play services call. A REST failure carries its cause; a Play services
 * failure carries the {@link StatusInfo} it ended with.
 */
public class ApiError extends Exception {
    /** Status of a failed Play services call, or null. */
    public StatusInfo status;

    /** The HTTP response of a failed request, when the server answered; null otherwise. */
    public HttpResponse response;

    public ApiError(HttpResponse response) {
        super(response == null ? null : "HTTP " + response.code);
        this.response = response;
    }

    public ApiError() {
    }

    public ApiError(String message) {
        super(message);
    }

    public ApiError(Throwable cause) {
        super(cause);
    }

    public ApiError(StatusInfo status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
