/*
 * Marker interface that adds nothing to BaseEventHandler.
 */
package app.core;

public interface EventSink extends BaseEventHandler {
}
