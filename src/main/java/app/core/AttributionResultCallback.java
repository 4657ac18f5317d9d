package app.core;

public interface AttributionResultCallback {
    void onAttributionResult(AttributionResult result);
}
