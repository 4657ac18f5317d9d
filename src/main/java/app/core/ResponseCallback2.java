package app.core;

/**
 * Receives the result of a cloud request (Drive listing, ad info lookup): a result object that
 * tells success, a flag and up to two values.
 */
public interface ResponseCallback2 {

    void onResponse(Object response);

    /** Same as onResponse; some callers deliver through this name. */
    default void deliver(Object response) {
        onResponse(response);
    }
}
