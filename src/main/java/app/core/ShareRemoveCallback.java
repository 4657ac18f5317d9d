package app.core;

/**
 * Receives the result of an API request that removes a share, delivered on the caller's executor
 * by a DispatchTask2. The classes that take this role handle the result through their own
 * dispatch methods, so this type declares no method itself.
 */
public interface ShareRemoveCallback {
}
