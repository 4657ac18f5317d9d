package app.core;

/**
 * Receives the response of a Drive files request.
 */
public interface DriveCallback {

    void onDriveListResponse(StatusEvent response);
}
