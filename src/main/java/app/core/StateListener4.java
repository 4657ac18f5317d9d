/*
 * Callbacks for open, close and failure events.
 */
package app.core;

public interface StateListener4 {
    void onClose();

    void onFailure();

    void onOpen();
}
