/*
 * Single-method callback that receives one EventPayload.
 */
package app.core;

public interface EventListener {
    void onEvent(final EventPayload event);
}
