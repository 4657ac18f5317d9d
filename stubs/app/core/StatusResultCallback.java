// Stand-in for a renamed callback interface of a bundled SDK: receives a status, its result and an optional error.
package app.core;

public interface StatusResultCallback {

    void invoke(ResultStatus status, Object result, Throwable error);
}
