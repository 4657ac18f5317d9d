package app.core;

/**
 * Receives the result of a launched activity or permission request (for permissions a map of
 * permission name to Boolean). Implementers override one of the two names; onPermissionResult
 * falls back to onResult.
 */
public interface ActivityResultHandler {

    default void onPermissionResult(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
    }
}
