package app.core;

/**
 * Gets the result of an upload.
 */
public interface UploadResultHandler {

    void handleUploadResult(OperationResult result);
}
