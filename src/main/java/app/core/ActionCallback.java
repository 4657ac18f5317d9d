package app.core;

/**
 * Waits for the result of a file action (send, list, ...) on the drive store; DriveFileStore keeps
 * it under its task id until the result arrives.
 */
public abstract class ActionCallback {

    public abstract void onResult(ActionResult result);
}
