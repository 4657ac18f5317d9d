package app.core;

/**
 * Run when a request to the peer got no answer in time (or was cancelled with the session): the
 * requester is told the request failed.
 */
public interface CallbackType {
    void run();
}
