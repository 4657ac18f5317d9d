package app.core;

/**
 * Receives the outcome of an operation: usually a success flag or status first and the value
 * second. A single-value outcome arrives through {@link #accept(Object)}.
 */
public interface ResultConsumer {
    void accept(Object outcome, Object value);

    default void accept(Object outcome) {
        accept(outcome, null);
    }
}
