// Stand-in for a renamed interface of the Google data transport runtime: TransportBackend.
package app.core;

/**
 * A backend that events are sent to; the callers here only look it up and decorate events with it.
 */
public interface TransportBackend {
}
