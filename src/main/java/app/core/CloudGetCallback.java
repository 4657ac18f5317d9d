package app.core;

/**
 * Receives the result of the cloud settings request ("cloud-get"): a Lock2 with the success flag,
 * the API result and the parsed cloud info (which may be null).
 */
public interface CloudGetCallback {

    void bindState(Lock2 result);

    /** Same as bindState; the request's dispatch task delivers through this name. */
    default void onResult(Lock2 result) {
        bindState(result);
    }
}
