package app.core;

/**
 * Told how a Drive upload is going: a status (negative codes are failures, -1 cancelled) and
 * whether the upload is finished.
 */
public interface UploadCallback {

    void accept(UploadStatus status, Boolean finished);
}
