// Stand-in for a renamed interface of the ads SDK (play-services-ads): a receiver of named events with a value.
package app.core;

/** Receives an event by name with its value. */
public interface BaseEventHandler {
    void onEvent(String name, String value);
}
