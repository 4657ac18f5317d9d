/*
 * Callback that is handed an ApiError through its single method.
 */
package app.core;

public interface ResultListener3 {
    void onResult(ApiError error);
}
