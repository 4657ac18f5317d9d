package app.core;

public interface AttributionResultCallback {
    void onAttributionResult(AttributionResult result);

    /** A failed request reported as a status event: handed on as a failed listing result. */
    default void onAttributionResult(StatusEvent event) {
        onAttributionResult(new AttributionResult(event.success, event.flag, null, null));
    }

    /** The same result in the Drive listing form; implementors that take this form override it. */
    default void onAttributionResult(ListingResult result) {
    }
}
