package app.core;

/** Told the outcome of a future: its value, or the failure. */
public interface FutureListener {
    void onSuccess(Object result);

    default void onFailure(Throwable error) {
    }
}
